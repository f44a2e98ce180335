/*
 * Shows a list of strings as buttons, marking as selected the one whose adapter position equals
 * selectedPosition.
 */
package com.melvozo.camera.puzzle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import picture.hua.camera.puzzle.R;

public class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    // 当前选中条目下标
    private int selectedPosition;

    protected BtnAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.btn, item);
        // setSelected gets false as well as true, so a recycled view drops a stale selection;
        // selectedPosition defaults to 0, so the first row is the selected one.
        baseViewHolder.getView(R.id.btn).setSelected(baseViewHolder.getAdapterPosition() == selectedPosition);
    }
}
