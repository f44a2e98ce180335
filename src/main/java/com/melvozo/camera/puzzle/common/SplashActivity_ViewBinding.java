/*
 * Binds SplashActivity's splash ad container from the inflated layout. The lookup fails with the
 * quoted field name if the ID is missing or the view is not a FrameLayout.
 */
package com.melvozo.camera.puzzle.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import picture.hua.camera.puzzle.R;

public class SplashActivity_ViewBinding implements Unbinder {
    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container,
                "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
