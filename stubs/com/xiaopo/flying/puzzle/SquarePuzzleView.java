// Stand-in for the Puzzle library's square view (com.xiaopo.flying.puzzle), which is not served.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SquarePuzzleView extends View {

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedDrawLine(boolean needDrawLine) {
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
    }

    public void setTouchEnable(boolean touchEnable) {
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
    }
}
