/*
 * Previews each Typeface in a text view and marks the one at checkedPosition with a filled
 * background and white text. The constructor passes no data, so the list starts empty and the
 * first entry counts as selected.
 */
package com.melvozo.camera.puzzle.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import picture.hua.camera.puzzle.R;

public final class TypefaceAdapter extends BaseCheckPositionAdapter<Typeface, BaseViewHolder> {

    public TypefaceAdapter() {
        super(R.layout.item_typeface);
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Typeface item) {
        int color;
        TextView textView = baseViewHolder.getView(R.id.tv_item);
        textView.setTypeface(item);
        if (getItemPosition(item) == checkedPosition) {
            textView.setBackgroundResource(R.mipmap.ic_txt_typeface_item_t);
            color = Color.WHITE;
        } else {
            textView.setBackgroundResource(R.mipmap.ic_txt_typeface_item);
            color = Color.BLACK;
        }

        // Background and text color are set on every bind, so a recycled view never keeps the look
        // of its previous item.
        textView.setTextColor(color);
    }
}
