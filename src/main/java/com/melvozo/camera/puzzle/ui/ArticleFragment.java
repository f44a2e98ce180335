/*
 * Shows a horizontal list of the first eight articles and a vertical list of the next eight above
 * a feed ad, and turns every tap into a deferred navigation. A tap only records what to open, in
 * selectedArticle or pendingMoreType, and then calls showAd. The navigation itself runs in
 * handlePendingAction once onFragmentReady is called, so those two fields are the only state
 * carried from the tap to that later call.
 */
package com.melvozo.camera.puzzle.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.camera.puzzle.ad.AdFragment;
import com.melvozo.camera.puzzle.adapter.ArticleAdapter;
import com.melvozo.camera.puzzle.adapter.ArticleRowAdapter;
import com.melvozo.camera.puzzle.common.DetailActivity;
import com.melvozo.camera.puzzle.model.ArticleModel;
import com.melvozo.camera.puzzle.ui.second.MoreArticleActivity;

import picture.hua.camera.puzzle.R;

public class ArticleFragment extends AdFragment {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * -1 means no more-list is pending; 1 and 2 come from the two more buttons and are passed to
     * MoreArticleActivity unchanged.
     */
    private int pendingMoreType = -1;
    private ArticleModel selectedArticle; // 保存等待选择的文章
    private ArticleAdapter articleAdapter;
    private ArticleRowAdapter articleRowAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        rv1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // ArticleModel.getData() must hold at least 16 items: items 0 to 7 go here and 8 to 15 go
        // to rv2, and subList throws IndexOutOfBoundsException otherwise.
        articleAdapter = new ArticleAdapter(ArticleModel.getData().subList(0, 8));
        rv1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleClick(adapter, view, position));

        rv2.setLayoutManager(new LinearLayoutManager(activity));
        articleRowAdapter = new ArticleRowAdapter(ArticleModel.getData().subList(8, 16));
        rv2.setAdapter(articleRowAdapter);
        articleRowAdapter.setOnItemClickListener((adapter, view, position) -> onArticleRowClick(adapter, view, position));
    }

    // 处理等待中的操作
    @Override
    protected void onFragmentReady() {
        // Posting to flFeed runs the navigation on the main thread after the current message has
        // finished.
        flFeed.post(() -> handlePendingAction());
    }

    @OnClick({R.id.qtv_more, R.id.qtv_more2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qtv_more:
                pendingMoreType = 1;
                break;
            case R.id.qtv_more2:
                pendingMoreType = 2;
                break;
        }
        showAd();
    }

    // ======== 私有方法 ========
    private void onArticleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedArticle = articleAdapter.getItem(position);
        showAd();
    }

    private void onArticleRowClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedArticle = articleRowAdapter.getItem(position);
        showAd();
    }

    // 处理等待的操作
    private void handlePendingAction() {
        // An article pick wins over a more button: if both were set before this call, only
        // DetailActivity starts and the more type is dropped by the reset below.
        if (selectedArticle != null) {
            DetailActivity.start(getContext(), selectedArticle);
        } else if (pendingMoreType != -1) {
            MoreArticleActivity.start(context, pendingMoreType);
        }
        // Both fields are cleared whichever branch ran, so the next onFragmentReady does nothing
        // unless a new tap sets one again.
        selectedArticle = null;
        pendingMoreType = -1;
    }
}
