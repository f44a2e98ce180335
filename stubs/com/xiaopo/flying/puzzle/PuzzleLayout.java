// Stand-in for the Puzzle library's layout (com.xiaopo.flying.puzzle), which is not served: the
// pieces as rectangles in a square of side 1.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public class PuzzleLayout {
    private final RectF[] areas;

    public PuzzleLayout(RectF... areas) {
        this.areas = areas;
    }

    public int getAreaCount() {
        return areas.length;
    }

    public RectF getArea(int index) {
        return areas[index];
    }
}
