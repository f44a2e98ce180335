/*
 * Shows every entry of a.a except index 0 as a filter thumbnail. Each thumbnail uses the resource
 * from com.zero.magicshow.a.b.b.c(item), and a check mark appears on the entry at the
 * checkedPosition kept by the base class.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.a.b.a;

import java.util.Arrays;
import java.util.List;

import picture.hua.camera.puzzle.R;

public class CameraFilterAdapter extends BaseCheckPositionAdapter<com.zero.magicshow.b.b.c.b, BaseViewHolder> {

    public CameraFilterAdapter() {
        // -1 leaves nothing checked at start, so getCheckedItem returns null.
        this(-1);
    }

    public CameraFilterAdapter(int checkedPosition) {
        super(R.layout.item_camera_filter, itemsWithoutFirst());
        this.checkedPosition = checkedPosition;
    }

    private static List<com.zero.magicshow.b.b.c.b> itemsWithoutFirst() {
        // An array of length 1 gives an empty list; an empty array makes subList throw, because
        // fromIndex 1 is greater than toIndex 0.
        return Arrays.asList(a.a).subList(1, a.a.length);
    }

    @Override
    protected void convert(BaseViewHolder holder, com.zero.magicshow.b.b.c.b item) {
        holder.setImageResource(R.id.iv_item, com.zero.magicshow.a.b.b.c(item));
        holder.setVisible(R.id.check, checkedPosition == getItemPosition(item));
    }
}
