package com.melvozo.camera.puzzle.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import picture.hua.camera.puzzle.R;

/**
 * Binds rv and flFeed, then routes the three qib buttons to the fragment's single onClick.
 */
public class ImageFragment_ViewBinding implements Unbinder {
    private View viewQib1;

    private View viewQib2;

    private View viewQib3;

    @UiThread
    public ImageFragment_ViewBinding(final ImageFragment target, View source) {
        target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        // The fragment's onClick branches on qib1 to qib3 to set the pending code. Any other id
        // only shows the ad.
        view = c.b(source, R.id.qib1, "method 'onClick'");
        viewQib1 = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.qib2, "method 'onClick'");
        viewQib2 = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.qib3, "method 'onClick'");
        viewQib3 = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
