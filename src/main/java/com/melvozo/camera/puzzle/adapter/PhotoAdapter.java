package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.WorkModel;

import picture.hua.camera.puzzle.R;

public class PhotoAdapter extends BaseQuickAdapter<WorkModel, BaseViewHolder> {

    public PhotoAdapter() {
        super(R.layout.item_photo, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkModel item) {
        // A path of "0" marks the add entry: it gets album_btn_add and an empty title, in place of
        // what a recycled row showed. getPath() must not be null.
        if (item.getPath().equals("0")) {
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.img));
            holder.setImageResource(R.id.img, R.mipmap.album_btn_add);
            holder.setText(R.id.title, "");
        } else {
            holder.setText(R.id.title, item.getTitle());

            Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.img));
        }
    }
}
