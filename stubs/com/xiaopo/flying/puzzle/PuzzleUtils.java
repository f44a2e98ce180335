// Stand-in for the Puzzle library's layouts list (com.xiaopo.flying.puzzle), which is not served.
package com.xiaopo.flying.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        return new ArrayList<>();
    }
}
