/*
 * Binds ArticleModel items to item_article2 rows. Glide loads img with ic_empty as the
 * placeholder, and title and title2 fill the title and des text views.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.ArticleModel;

import java.util.List;

import picture.hua.camera.puzzle.R;

public class ArticleRowAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleRowAdapter(List<ArticleModel> data) {
        super(R.layout.item_article2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
        // The des view shows title2, not title.
        holder.setText(R.id.des, item.title2);
    }
}
