package com.melvozo.camera.puzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
