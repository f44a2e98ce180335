/*
 * Shows sticker drawables from ArticleFileUtil.getStickerList() in item_sticker cells; each
 * Integer item is the resource id set on iv_item.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.util.ArticleFileUtil;

import picture.hua.camera.puzzle.R;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker, ArticleFileUtil.getStickerList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
