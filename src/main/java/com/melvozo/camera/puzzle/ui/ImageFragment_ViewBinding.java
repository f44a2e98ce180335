/*
 * Binds ImageFragment's grid and feed container by id and routes its three buttons to onClick;
 * unbind removes those listeners.
 */
package com.melvozo.camera.puzzle.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import picture.hua.camera.puzzle.R;

public class ImageFragment_ViewBinding implements Unbinder {
    /**
     * Button references held only for unbind.
     */
    private View viewQib1;

    private View viewQib2;

    private View viewQib3;

    @UiThread
    public ImageFragment_ViewBinding(final ImageFragment target, View source) {
        // Each lookup fails at bind time if the id is missing from the layout or the view is not
        // of the given class.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        viewQib1 = view;
        // Debouncing keeps a rapid double tap from running onClick, and so showAd, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        viewQib2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
        viewQib3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the three buttons' listeners and references are cleared; rv and flFeed remain on
        // the fragment, and a second unbind would throw NullPointerException.
        viewQib1.setOnClickListener(null);
        viewQib1 = null;
        viewQib2.setOnClickListener(null);
        viewQib2 = null;
        viewQib3.setOnClickListener(null);
        viewQib3 = null;
    }
}
