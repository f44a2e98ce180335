/*
 * Lists turn options, each with an icon and a title, and tints both in one color to mark the
 * selected one.
 */
package com.melvozo.camera.puzzle.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.TurnModel;

import picture.hua.camera.puzzle.R;

public class TurnAdapter extends BaseCheckPositionAdapter<TurnModel, BaseViewHolder> {

    public TurnAdapter() {
        super(R.layout.item_turn, TurnModel.getTurnModel());
        // Position 0 starts selected, so the first option is tinted before any choice.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, TurnModel model) {
        ImageView icon = holder.getView(R.id.iv_item1);
        TextView title = holder.getView(R.id.tv_item);
        icon.setImageResource(model.getIcon());
        title.setText(model.getTitle());

        // Both branches set the color, so a recycled row that was selected turns white again when
        // bound to another item.
        int color = getItemPosition(model) == checkedPosition ? Color.parseColor("#7333E3") : Color.WHITE;
        icon.setColorFilter(color);
        title.setTextColor(color);
    }
}
