/*
 * Shows light effects from LightModel.Companion.getLightModel(). The checked one gets its check
 * icon as the fl_item background and a visible iv_item overlay; the rest get their plain icon with
 * iv_item hidden.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.LightModel;

import picture.hua.camera.puzzle.R;

public final class LightAdapter extends BaseCheckPositionAdapter<LightModel, BaseViewHolder> {
    public LightAdapter() {
        super(R.layout.item_light, LightModel.Companion.getLightModel());
        // Starts with nothing checked, so every item shows its plain icon.
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        boolean isCheck = getItemPosition(item) == checkedPosition;
        if (isCheck) {
            holder.setBackgroundResource(R.id.fl_item, item.getCheckIcon());
        } else {
            holder.setBackgroundResource(R.id.fl_item, item.getIcon());
        }
        holder.setVisible(R.id.iv_item, isCheck);
    }
}
