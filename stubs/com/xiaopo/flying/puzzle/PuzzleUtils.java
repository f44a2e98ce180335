// Stand-in for the Puzzle library's layouts list (com.xiaopo.flying.puzzle), which is not served:
// layouts from one to nine pieces.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        List<PuzzleLayout> layouts = new ArrayList<>();
        layouts.add(grid(1, 1));
        layouts.add(grid(2, 1));
        layouts.add(grid(1, 2));
        layouts.add(grid(3, 1));
        layouts.add(new PuzzleLayout(new RectF(0, 0, 0.5f, 1), new RectF(0.5f, 0, 1, 0.5f), new RectF(0.5f, 0.5f, 1, 1)));
        layouts.add(grid(2, 2));
        layouts.add(grid(3, 2));
        layouts.add(grid(3, 3));
        return layouts;
    }

    /** Equal pieces in rows, left to right and top to bottom. */
    private static PuzzleLayout grid(int columns, int rows) {
        RectF[] areas = new RectF[columns * rows];
        for (int i = 0; i < areas.length; i++) {
            int x = i % columns, y = i / columns;
            areas[i] = new RectF((float) x / columns, (float) y / rows, (float) (x + 1) / columns, (float) (y + 1) / rows);
        }
        return new PuzzleLayout(areas);
    }
}
