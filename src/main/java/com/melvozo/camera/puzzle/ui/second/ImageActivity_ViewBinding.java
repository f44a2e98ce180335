/*
 * Binds the three annotated ImageActivity fields to views found by id under a given root view.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

public class ImageActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup is required, so a view missing from the layout or of another type makes
     * construction throw rather than leave a field null.
     */
    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'",
                RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
    }

    /**
     * Empty, so the bound fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
        
    }
}
