/*
 * Binds PrivacyActivity's web view and top bar from the inflated layout by resource ID.
 */
package com.melvozo.camera.puzzle.common;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        // Each lookup fails with the quoted field name if the ID is absent or the view has another
        // type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView,
                "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
