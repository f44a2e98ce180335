/*
 * Lists every entry of a.a as a filter, with the icon from com.zero.magicshow.a.b.b.c(item) and
 * the name from com.zero.magicshow.a.b.b.b(item). A check mark sits on the entry at
 * checkedPosition.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.a.b.a;

import kotlin.collections.ArraysKt;

import java.util.List;

import picture.hua.camera.puzzle.R;

public final class FilterAdapter extends BaseCheckPositionAdapter<com.zero.magicshow.b.b.c.b, BaseViewHolder> {

    private static List<com.zero.magicshow.b.b.c.b> filterTypes() {
        // The whole a.a array goes to ArraysKt.toList. CameraFilterAdapter instead drops index 0, so
        // positions differ between the two adapters.
        return ArraysKt.toList(a.a);
    }

    public FilterAdapter() {
        super(R.layout.item_filter, filterTypes());
        // Index 0 is checked at start, so the first entry shows the mark, and getCheckedItem
        // returns it when the list is not empty.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, com.zero.magicshow.b.b.c.b item) {
        holder.setImageResource(R.id.iv_item, com.zero.magicshow.a.b.b.c(item));
        holder.setText(R.id.tv_item, com.zero.magicshow.a.b.b.b(item));
        // The mark is hidden as well as shown on each bind, so a recycled row does not keep it.
        holder.setVisible(R.id.check, getItemPosition(item) == checkedPosition);
    }
}
