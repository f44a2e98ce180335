/*
 * Binds FilterModel items to item_filter_video cells with an icon and a title, showing the
 * iv_item2 marker only on the cell at checkedPosition.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.FilterModel;

import java.util.List;

import picture.hua.camera.puzzle.R;

public class FilterVideoAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {

    public FilterVideoAdapter(List<FilterModel> data) {
        super(R.layout.item_filter_video, data);
        // The first cell is checked from the start.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterModel item) {
        holder.setImageResource(R.id.iv_item1, item.getIcon());
        holder.setText(R.id.tv_item, item.getTitle());
        holder.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(item));
    }
}
