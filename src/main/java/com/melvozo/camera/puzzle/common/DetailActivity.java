/*
 * Shows one saved article. initData reads the ArticleModel passed by start, sets the title, reads
 * the article's HTML from its file path and passes it to loadContent, then shows the banner.
 * loadContent rewrites the HTML with Jsoup on a worker thread so that images fit the width, links
 * no longer navigate and reply-read blocks are dropped. It then posts back to the UI thread to
 * load the result into the web view. The loading indicator stays up until the page or an error tip
 * replaces it.
 */
package com.melvozo.camera.puzzle.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.melvozo.camera.puzzle.util.ArticleFileUtil;
import com.melvozo.camera.puzzle.ad.AdActivity;
import com.melvozo.camera.puzzle.model.ArticleModel;
import com.melvozo.camera.puzzle.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import picture.hua.camera.puzzle.R;

public class DetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * Parsing runs off the UI thread, and each view call is posted back through topBar.post
     * because views may only be touched on the UI thread. Any exception while parsing or rewriting
     * ends in the same error tip, and nothing is loaded into the web view.
     */
    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        // Removing the inline style drops any fixed sizes set there, so the width
                        // and height attributes set next decide the layout.
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        // Links stay as text but lose their target, so a tap cannot navigate out
                        // of the article.
                        link.removeAttr("href");
                    }
                    Elements replyReadElements = doc.getElementsByClass("reply-read");
                    if (replyReadElements != null) {
                        replyReadElements.remove();
                    }
                    String html = doc.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // With a null base URL, relative paths in the article have no real
                            // origin to resolve against. The HTML string is given as UTF-8.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, ArticleModel model) {
        Intent starter = new Intent(context, DetailActivity.class);
        starter.putExtra("model", model);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // Expects the "model" extra written by start. Without it, model is null and the next line
        // throws.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        loadContent(ArticleFileUtil.read(model.filePath));
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }
}
