/*
 * Binds DetailActivity's top bar, web view and banner container from the inflated layout by
 * resource ID.
 */
package com.melvozo.camera.puzzle.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.camera.puzzle.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

public class DetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        // findRequiredViewAsType fails with the quoted field name if the view is missing or has
        // another type. A layout without one of these IDs therefore fails at binding rather than
        // later.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView,
                "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView,
                "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
