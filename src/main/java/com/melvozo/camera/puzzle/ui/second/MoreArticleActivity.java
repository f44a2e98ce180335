/*
 * Shows a two-column grid of the articles at positions 10 to 29 of ArticleModel.getData, and opens
 * the detail screen for a tapped article.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.camera.puzzle.ad.AdActivity;
import com.melvozo.camera.puzzle.adapter.ArticleAdapter;
import com.melvozo.camera.puzzle.common.DetailActivity;
import com.melvozo.camera.puzzle.model.ArticleModel;
import com.melvozo.camera.puzzle.space.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

public class MoreArticleActivity extends AdActivity {

   @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
   @BindView(R.id.list1)
    RecyclerView list1;
   @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArticleAdapter articleAdapter;
    private ArticleModel currentArticle;

    /**
     * type is passed as an int extra. When it is absent, initData reads -1.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreArticleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void initData() {
        getIntent().getIntExtra("type",-1);
        topBar.setTitle("更多");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        list1.setLayoutManager(new GridLayoutManager(activity,2));
        // Two columns with spacings of 20 dp and 11 dp, converted to pixels for the current
        // display.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context,20),QMUIDisplayHelper.dp2px(context,11)));
        // subList(10, 30) needs at least 30 articles and throws IndexOutOfBoundsException
        // otherwise; the adapter gets a view backed by that list.
        articleAdapter = new ArticleAdapter(ArticleModel.getData().subList(10,30));
        list1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped article is kept in currentArticle and passed to DetailActivity.
        currentArticle = articleAdapter.getItem(position);
        DetailActivity.start(activity,currentArticle);
    }
}
