/*
 * Shows images of type com.hw.photomovie.e.b in item_pic cells, loading each through Glide from
 * the value that item.e() returns.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import picture.hua.camera.puzzle.R;

public class PicAdapter extends BaseQuickAdapter<com.hw.photomovie.e.b, BaseViewHolder> {

    /**
     * The order of the given list is the order of the cells.
     */
    public PicAdapter(ArrayList<com.hw.photomovie.e.b> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, com.hw.photomovie.e.b item) {
        Glide.with(getContext()).load(item.e()).into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
