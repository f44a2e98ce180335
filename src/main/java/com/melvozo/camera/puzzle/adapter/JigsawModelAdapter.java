/*
 * Lists every layout from PuzzleUtils.getAllPuzzleLayouts() as a small preview inside a rounded
 * frame. The frame's background shows whether that layout is the checked one.
 */
package com.melvozo.camera.puzzle.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import picture.hua.camera.puzzle.R;

public final class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {
    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        // -1 leaves no layout checked at start.
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, PuzzleLayout item) {
        QMUIFrameLayout qflItem = holder.getView(R.id.qfl_item);
        qflItem.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));

        SquarePuzzleView puzzleView = holder.getView(R.id.item_puzzle);
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        // Touch is turned off, so the preview only displays the layout.
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(item);

        // colorPrimary marks the checked layout and default_bg all others; it is set on every
        // bind, so a recycled frame does not keep an old color.
        qflItem.setBackgroundColor(ContextCompat.getColor(getContext(), getItemPosition(item) == checkedPosition ? R.color.colorPrimary : R.color.default_bg));
    }
}
