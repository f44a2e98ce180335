/*
 * Binds each ArticleModel in the list to an item_article row: Glide loads its img into the image
 * view, and its title goes into the text view.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.ArticleModel;

import java.util.List;

import picture.hua.camera.puzzle.R;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    /**
     * Rows use the item_article layout, which must contain views with the ids img and title.
     */
    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        // item.img goes into R.id.img, with R.mipmap.ic_empty passed to placeholder(...) in the same chain.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
