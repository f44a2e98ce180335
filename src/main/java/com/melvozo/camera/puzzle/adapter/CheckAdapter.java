/*
 * Shows string labels as tabs. Only the row at selectedPosition has its button selected and its
 * underline image visible, and setSelectedPosition stores a new index and redraws the rows.
 */
package com.melvozo.camera.puzzle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import picture.hua.camera.puzzle.R;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    // 当前选中条目下标
    private int selectedPosition = 0;

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.btn, item);
        ImageView lineImg = baseViewHolder.getView(R.id.line);
        View btnView = baseViewHolder.getView(R.id.btn);
        // selectedPosition starts at 0, so the first row is highlighted until setSelectedPosition
        // picks another.
        if (baseViewHolder.getAdapterPosition() == selectedPosition) {
            btnView.setSelected(true);
            lineImg.setVisibility(View.VISIBLE);
        } else {
            btnView.setSelected(false);
            // GONE rather than INVISIBLE, so an unselected row keeps no space for the line.
            lineImg.setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound, not just the old and new ones, because the previous index is not
        // kept.
        notifyDataSetChanged();
    }
}
