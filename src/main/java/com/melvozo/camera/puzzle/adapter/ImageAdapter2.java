package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.DataModel;

import picture.hua.camera.puzzle.R;

/**
 * Differs from ImageAdapter only in the layout, item_image2, and the target view, R.id.iv.
 */
public class ImageAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter2() {
        super(R.layout.item_image2);
    }

    @Override
    protected void j(BaseViewHolder helper, DataModel item) {
        com.bumptech.glide.b.u(q()).r(item.img).R(R.mipmap.ic_empty).r0((ImageView) helper.findView(R.id.iv));
    }
}
