/*
 * Shows drawable resource ids as icons in item_ps rows. initInterval converts a dp gap to pixels
 * and adds an IntervalItemDecoration, so the adapter must already be attached to a RecyclerView.
 */
package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import picture.hua.camera.puzzle.R;

public final class PsAdapter extends BaseQuickAdapter {
    public PsAdapter(List<Integer> data) {
        super(R.layout.item_ps, data);
    }

    protected void setItemIcon(BaseViewHolder holder, int icon) {
        holder.setImageResource(R.id.qib_item, icon);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Items arrive as Object because the base type has no type arguments; each must be a
        // Number holding a resource id.
        setItemIcon(holder, ((Number) item).intValue());
    }

    public final void initInterval(int dp) {
        final int interval = QMUIDisplayHelper.dp2px(getContext(), dp);
        getRecyclerView().addItemDecoration(new IntervalItemDecoration(interval));
    }
}
