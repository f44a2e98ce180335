/*
 * Feeds DataModel images to a banner. onCreateHolder inflates banner_image_title and keeps its img
 * view in an ImageHolder, and onBindView loads data.img into that view through Glide.
 */
package com.melvozo.camera.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvozo.camera.puzzle.model.DataModel;
import com.youth.banner.adapter.BannerAdapter;

import picture.hua.camera.puzzle.R;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.ImageHolder> {

    @Override
    public void onBindView(ImageHolder holder, DataModel data, int position, int size) {
        // skipMemoryCache(true) keeps banner images out of Glide's memory cache.
        // DiskCacheStrategy.ALL still stores both the source and the decoded result on disk, so
        // repeat loads are read from disk.
        Glide.with(holder.itemView)
                .load(data.img)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }

    /**
     * Holds the img view so each bind does not search the layout again.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.img);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager adds the view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false);
        return new ImageHolder(view);
    }

    protected ImageTitleAdapter() {
        super(null);
    }
}
