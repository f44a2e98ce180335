package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.DataModel;

import picture.hua.camera.puzzle.R;

/**
 * Single image cell: only DataModel.img is read, and R.mipmap.ic_empty is passed to R(...).
 */
public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void j(BaseViewHolder helper, DataModel item) {
        com.bumptech.glide.b.u(q()).r(item.img).R(R.mipmap.ic_empty).r0((ImageView) helper.findView(R.id.img));
    }
}
