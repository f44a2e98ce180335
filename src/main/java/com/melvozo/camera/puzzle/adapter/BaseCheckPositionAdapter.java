package com.melvozo.camera.puzzle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * desc:带有选中位置的适配器基类
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Subclasses set it to -1 when nothing starts checked, or to 0 to check the first entry.
     */
    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 获得选中的条目
     */
    public T getCheckedItem() {
        // A negative position returns null here instead of reaching getItem. So does any position
        // not below getDefItemCount().
        if (checkedPosition >= 0 && checkedPosition < getDefItemCount()) {
            return getItem(checkedPosition);
        }
        return null;
    }

    /**
     * 获得当前选中值
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * 设置选中条目
     *
     * @param checkedPosition 选中位置
     */
    public boolean setCheckedPosition(int checkedPosition) {
        // A repeat of the current position returns false and refreshes no rows.
        if (this.checkedPosition == checkedPosition) {
            return false;
        }
        // Only the upper bound is checked, so negative values such as -1 are accepted.
        if (checkedPosition > getItemCount() - 1) {
            return false;
        }
        int lastCheckedPosition = this.checkedPosition;
        this.checkedPosition = checkedPosition;
        // Both the old and the new row are rebound, so the old mark goes away as the new one is
        // drawn.
        notifyItemChanged(lastCheckedPosition);
        notifyItemChanged(this.checkedPosition);
        return true;
    }

    public boolean setCheckedItem(T item) {
        // The result of getItemPosition(item) is passed on unchanged and goes through the same checks.
        return setCheckedPosition(getItemPosition(item));
    }
}
