/*
 * Binds each Integer in the data as a drawable resource id into the row's image view, one icon per
 * row.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import picture.hua.camera.puzzle.R;

public class TabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, Integer icon) {
        holder.setImageResource(R.id.img, icon);
    }

    protected TabAdapter() {
        super(0, null);
    }
}
