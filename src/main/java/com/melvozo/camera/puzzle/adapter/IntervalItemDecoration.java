/*
 * Spaces RecyclerView items horizontally by interval pixels. The first child gets the gap on both
 * sides and every other child only on the right, so the gap between two items is one interval.
 */
package com.melvozo.camera.puzzle.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IntervalItemDecoration extends RecyclerView.ItemDecoration {
    final int interval;

    IntervalItemDecoration(int interval) {
        this.interval = interval;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) is not 0, so it takes the right-only case.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = this.interval;
        }
        outRect.right = this.interval;
    }
}
