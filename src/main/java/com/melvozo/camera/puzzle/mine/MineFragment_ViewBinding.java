/*
 * Binds the profile tab's three views into the fragment and sends clicks from three buttons to the
 * single viewClick handler, which tells them apart by view id. Each button is kept in its own
 * field so unbind can clear that button's listener and reference.
 */
package com.melvozo.camera.puzzle.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

public class MineFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        View view;
        // The local variable is reused for each button; the per-button field keeps the reference
        // that unbind needs after the local is reassigned.
        view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
        adviceButton = view;
        // Debounced: a second click that arrives before the main thread re-enables clicks is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
        privacyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
        userButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    /**
     * Each field is checked for null before it is cleared, so a second unbind call does nothing.
     */
    @Override
    public void unbind() {
        if (adviceButton != null) {
            adviceButton.setOnClickListener(null);
            adviceButton = null;
        }
        if (privacyButton != null) {
            privacyButton.setOnClickListener(null);
            privacyButton = null;
        }
        if (userButton != null) {
            userButton.setOnClickListener(null);
            userButton = null;
        }
    }

    private View adviceButton;
    private View privacyButton;
    private View userButton;
}
