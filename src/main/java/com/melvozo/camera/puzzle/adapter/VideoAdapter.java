/*
 * Shows the video entries passed to the constructor: Glide loads each bean.img into the image view
 * with ic_empty as the placeholder while loading, and bean.title is written into the title text.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.VideoModel;

import java.util.List;

import picture.hua.camera.puzzle.R;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> videoModels) {
        super(R.layout.item_video, videoModels);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel bean) {
        ImageView imageView = holder.findView(R.id.img);
        Glide.with(getContext()).load(bean.img).placeholder(R.mipmap.ic_empty).into(imageView);
        holder.setText(R.id.title, bean.title);
    }
}
