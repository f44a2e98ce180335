/*
 * A WebView whose own WebChromeClient drives a thin horizontal progress bar laid over its top
 * edge.
 */
package com.melvozo.camera.puzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * A WebView with a thin progress bar along its top edge, hidden once the page has loaded.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width, is 3 dp high, and sits at x 0, y 0 through the WebView's
        // absolute layout parameters.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context, 3), 0, 0));
        // Another setWebChromeClient call replaces this client, and the bar then stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden at 100 and shown again when a new load reports less.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
