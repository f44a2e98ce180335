/*
 * Connects ArticleFragment to its inflated layout: the constructor fills the fragment's three view
 * fields by id and routes both more buttons to its onClick, and unbind detaches those two button
 * listeners.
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

public class ArticleFragment_ViewBinding implements Unbinder {
    private View viewMore;

    private View viewMore2;

    @UiThread
    public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
        // Each lookup fails at bind time if the layout lacks the id or the view is not of the
        // given class.
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qtv_more, "method 'onClick'");
        viewMore = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid
        // repeat taps do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qtv_more2, "method 'onClick'");
        viewMore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the button references are released; rv1, rv2 and flFeed stay set on the fragment,
        // and a second unbind would throw NullPointerException because these fields are already
        // null.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewMore2.setOnClickListener(null);
        viewMore2 = null;
    }
}
