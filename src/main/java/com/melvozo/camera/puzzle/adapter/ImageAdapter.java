/*
 * Fills item_image cells from DataModel items with a Glide load. Null data makes the base adapter
 * start with an empty list, so no rows show until data is set.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.DataModel;

import picture.hua.camera.puzzle.R;

/**
 * Single image cell: only DataModel.img is read, and R.mipmap.ic_empty is passed to placeholder(...).
 */
public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
