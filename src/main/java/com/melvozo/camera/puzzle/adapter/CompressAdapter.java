/*
 * Lists MediaModel files, each with a Glide thumbnail loaded from its path, its name, and a line
 * giving size and pixel dimensions.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.select.media.picker.model.MediaModel;

import picture.hua.camera.puzzle.R;

public class CompressAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public CompressAdapter() {
        super(R.layout.item_compress, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        ImageView img = holder.getView(R.id.iv_item1);
        Glide.with(getContext()).load(item.getPath()).into(img);

        holder.setText(R.id.tv_item1, item.getName());
        // For example, size 2048, width 1080 and height 1920 give "2048，1080*1920"; the separator
        // is a full-width comma.
        holder.setText(R.id.tv_item2, item.getSize() + "，" + item.getWidth() + "*" + item.getHeight());
    }
}
