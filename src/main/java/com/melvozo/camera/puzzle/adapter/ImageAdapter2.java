/*
 * Binds like ImageAdapter but uses the item_image2 layout, whose target view has the id iv. Only
 * DataModel.img is loaded, with ic_empty as the placeholder.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.DataModel;

import picture.hua.camera.puzzle.R;

public class ImageAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter2() {
        super(R.layout.item_image2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.iv));
    }
}
