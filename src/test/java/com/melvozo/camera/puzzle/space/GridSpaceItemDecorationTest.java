/*
 * Lays out a 3-column grid of six 50-pixel rows in an exact 300 by 300 RecyclerView, then calls
 * getItemOffsets directly on laid-out children. The layout must run first so that getChildAt has
 * children to return. With 30 pixels of spacing over 3 columns, each item gives up 30 * 2 / 3 = 20
 * in total: column 0 puts all of it on the right (0, 20), column 1 splits it (10, 10), and column
 * 2 puts all of it on the left (20, 0). Rows after the first get 12 on top.
 */
package com.melvozo.camera.puzzle.space;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GridSpaceItemDecorationTest {

    @Test
    public void columnsShareTheSpaceAndRowsAfterTheFirstAreSpaced() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(3, 30, 12);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // Exact 300 by 300 specs fit all six 50-pixel items in two rows, so positions 0 to 5 all
        // have child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);

        // first, middle and last column of the first row, then the first of the second row
        assertEquals(new Rect(0, 0, 20, 0), offsets(list, decoration, 0));
        assertEquals(new Rect(10, 0, 10, 0), offsets(list, decoration, 1));
        assertEquals(new Rect(20, 0, 0, 0), offsets(list, decoration, 2));
        assertEquals(new Rect(0, 12, 20, 0), offsets(list, decoration, 3));
    }

    private static Rect offsets(RecyclerView list, GridSpaceItemDecoration decoration, int position) {
        Rect rect = new Rect();
        // Rect fields are left, top, right, bottom. A fresh Rect per call means no earlier offsets
        // are carried over.
        decoration.getItemOffsets(rect, list.getChildAt(position), list, new RecyclerView.State());
        return rect;
    }
}
