/*
 * Wires EditFragment to its inflated view tree. The constructor runs once with the fragment and
 * its root view, fills flFeed, rv and checkList by id, and fails if an id is missing or has the
 * wrong type. Every listener passes the clicked view itself, so onClick must tell the tools apart
 * by view id. unbind reverses only the button wiring.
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

/**
 * Binds the three views by id into the fragment's fields and wires all eight qib buttons to the
 * same onClick.
 */
public class EditFragment_ViewBinding implements Unbinder {
    /**
     * One field per button, kept only so unbind can reach the view again to detach its listener.
     */
    private View viewQib1;

    private View viewQib2;

    private View viewQib3;

    private View viewQib4;

    private View viewQib5;

    private View viewQib6;

    private View viewQib7;

    private View viewQib8;

    @UiThread
    public EditFragment_ViewBinding(final EditFragment target, View source) {
        // The description strings are used only in the error raised when a lookup fails.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        // The same local is reused for each button; what persists is the copy stored in the
        // matching field.
        View view;
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        viewQib1 = view;
        // Debounced so a burst of taps does not queue several tool requests and ad calls through
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same wiring for qib2; the remaining buttons up to qib8 repeat it with their own id and
        // field.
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
        view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
        viewQib4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib5, "method 'onClick'");
        viewQib5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib6, "method 'onClick'");
        viewQib6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib7, "method 'onClick'");
        viewQib7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // qib8 is the last tool; its code 8 in onClick leads to the picker and then to
        // SpaceActivity.
        view = Utils.findRequiredView(source, R.id.qib8, "method 'onClick'");
        viewQib8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener is detached before its reference is dropped, and the fragment's three view
        // fields are left untouched; calling unbind again would throw NullPointerException on
        // viewQib1.
        viewQib1.setOnClickListener(null);
        viewQib1 = null;
        viewQib2.setOnClickListener(null);
        viewQib2 = null;
        viewQib3.setOnClickListener(null);
        viewQib3 = null;
        viewQib4.setOnClickListener(null);
        viewQib4 = null;
        viewQib5.setOnClickListener(null);
        viewQib5 = null;
        viewQib6.setOnClickListener(null);
        viewQib6 = null;
        viewQib7.setOnClickListener(null);
        viewQib7 = null;
        viewQib8.setOnClickListener(null);
        viewQib8 = null;
    }
}
