package com.melvozo.camera.puzzle.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import picture.hua.camera.puzzle.R;

/**
 * Binds the splash ad container. It must be a FrameLayout with id splash_container.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.mSplashContainer = c.c(source, R.id.splash_container,
                "field 'mSplashContainer'", FrameLayout.class);
    }
}
