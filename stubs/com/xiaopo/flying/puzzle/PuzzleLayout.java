// Stand-in for the Puzzle library's layout (com.xiaopo.flying.puzzle), which is not served.
package com.xiaopo.flying.puzzle;

public class PuzzleLayout {
}
