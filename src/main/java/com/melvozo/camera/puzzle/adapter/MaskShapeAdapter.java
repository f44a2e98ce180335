/*
 * Shows mask shape icons from StickerModel.Companion.getMaskShapeModel(), tinting the checked one
 * #4E58F5 and the rest #989898 through a color filter.
 */
package com.melvozo.camera.puzzle.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.StickerModel;

import picture.hua.camera.puzzle.R;

public final class MaskShapeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {
    public MaskShapeAdapter() {
        super(R.layout.item_mask_shape, StickerModel.Companion.getMaskShapeModel());
        // -1 means every icon starts with the grey tint.
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerModel item) {
        ImageView imgView = holder.getView(R.id.iv_item);
        imgView.setImageResource(item.getIcon());
        // The filter is set again on every bind, so a recycled view drops the checked tint.
        imgView.setColorFilter(Color.parseColor(getItemPosition(item) == checkedPosition ? "#4E58F5" : "#989898"));
    }
}
