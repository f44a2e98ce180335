package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.ArticleModel;

import java.util.List;

import picture.hua.camera.puzzle.R;

/**
 * One row per ArticleModel, inflated from item_article. Only img and title are read from the
 * model.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void j(BaseViewHolder holder, ArticleModel item) {
        // item.img goes into R.id.img, with R.mipmap.ic_empty passed to R(...) in the same chain.
        com.bumptech.glide.b.u(q()).r(item.img).R(R.mipmap.ic_empty).r0((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
