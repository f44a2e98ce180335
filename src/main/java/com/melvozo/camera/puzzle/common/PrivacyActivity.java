/*
 * Shows either the privacy policy or the user agreement in a web view, chosen by the type extra
 * that start writes. Each loader asks for policy info under its own key plus the channel ID. A
 * reply with code 200 loads the remote page built from the returned page URL, while any other code
 * or an error loads the matching bundled asset page. Whichever page loads, onPageFinished calls
 * that page's setCompany and textModify scripts with the company and app names from string
 * resources.
 */
package com.melvozo.camera.puzzle.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melvozo.camera.puzzle.base.BaseActivity;
import com.melvozo.camera.puzzle.model.ChannelIdConfig;
import com.melvozo.camera.puzzle.model.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import e.a.a.g.a;

import i.f.i.p;
import i.f.i.r;

import picture.hua.camera.puzzle.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * The loading indicator stays up until the reply handler, onError or onComplete dismisses it.
     * Either outcome ends with some page in the web view.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        r post = p.n("api/getPolicyInfo");
        post.q("umengid", "picture.hua.camera.puzzle");
        post.q("channelId", ChannelIdConfig.getValue());
        post.b(PolicyInfoModel.class).g(com.rxjava.rxlife.h_2.c(this)).a(new a<PolicyInfoModel>() {
            @Override
            public void d(PolicyInfoModel model) {
                System.out.println("onNext: " + model);
                dismissLoading();
                // Only code 200 uses the server's page URL, appended to the fixed remote prefix.
                // Any other code falls back to the bundled privacy page.
                if (model.getCode() == 200) {
                    webView.loadUrl("https://advert.example/m/" + model.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoading();
            }
        });
    }

    /**
     * Follows the same flow as loadPrivacyPolicy and differs only in the request key and the
     * bundled fallback page.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        r post = p.n("api/getPolicyInfo");
        post.q("umengid", "picture.hua.camera.puzzle.UserRule");
        post.q("channelId", ChannelIdConfig.getValue());
        post.b(PolicyInfoModel.class).g(com.rxjava.rxlife.h_2.c(this)).a(new a<PolicyInfoModel>() {
            @Override
            public void d(PolicyInfoModel model) {
                System.out.println("onNext: " + model);
                dismissLoading();
                if (model.getCode() == 200) {
                    webView.loadUrl("https://advert.example/m/" + model.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoading();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type); //0隐私，1协议
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, and any value other than 0 shows the user agreement.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be enabled for the page functions called in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The client is set before either loader runs, so the finish of the first loaded page is
        // caught. The scripts' results are ignored, and a page without these functions only fails
        // the call inside the web view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }
}
