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
        // A path of "0" marks the add entry: it gets album_btn_add, and its title is not set.
        // getPath() must not be null.
        if (item.getPath().equals("0")) {
            holder.setImageResource(R.id.img, R.mipmap.album_btn_add);
        } else {
            holder.setText(R.id.title, item.getTitle());

            Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.img));
        }
    }
}
