/*
 * Shows sticker categories as icons, swapping in a category's check icon when its position equals
 * the inherited checkedPosition.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.StickerModel;

import picture.hua.camera.puzzle.R;

public final class StickerTypeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {

    public StickerTypeAdapter() {
        super(R.layout.item_sticker_type, StickerModel.Companion.getStickerTypeModel());
        // Starts at -1, which no list index equals, so no category is highlighted until one is
        // chosen.
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StickerModel item) {
        baseViewHolder.setImageResource(R.id.iv_item, getItemPosition(item) == checkedPosition
                ? item.getCheckIcon() : item.getIcon());
    }
}
