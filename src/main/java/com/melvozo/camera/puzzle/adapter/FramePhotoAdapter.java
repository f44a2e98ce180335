/*
 * Shows frame choices from LightModel.Companion.getFrameModel(), drawing the checked frame with
 * its check icon and all others with their plain icon.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.LightModel;

import picture.hua.camera.puzzle.R;

public final class FramePhotoAdapter extends BaseCheckPositionAdapter<LightModel, BaseViewHolder> {
    public FramePhotoAdapter() {
        super(R.layout.item_frame_photo, LightModel.Companion.getFrameModel());
        // -1 leaves no frame checked, so every frame starts with its plain icon.
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        holder.setImageResource(R.id.iv_item, getItemPosition(item) == checkedPosition ? item.getCheckIcon() : item.getIcon());
    }
}
