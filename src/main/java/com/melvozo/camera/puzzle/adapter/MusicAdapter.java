/*
 * Lists MusicInfo tracks with a selected or a normal icon, keeping its own single selection in
 * selectedPosition instead of using the base check class. Clicking a row toggles: clicking the
 * selected row clears the selection, and clicking another row moves the selection there and tells
 * the listener.
 */
package com.melvozo.camera.puzzle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.select.mediaplug.MusicInfo;

import java.util.List;

import picture.hua.camera.puzzle.R;

public class MusicAdapter extends BaseQuickAdapter<MusicInfo, BaseViewHolder> {
    public interface OnItemSelectedListener {
        void onSelected(MusicInfo item);
    }

    /**
     * -1 means no track is selected.
     */
    private int selectedPosition = -1;
    private OnItemSelectedListener listener;

    public MusicAdapter(List<MusicInfo> data) {
        super(R.layout.item_music, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicInfo item) {
        holder.setText(R.id.tv_item, item.getName());

        ImageView img = holder.getView(R.id.iv_item1);
        // The position is taken at bind time and handed to the click handler through the lambda.
        final int position = getItemPosition(item);
        img.setImageResource(position == selectedPosition ? R.mipmap.music_sel_iten_icon : R.mipmap.music_nor_item_icon);

        holder.itemView.setOnClickListener(view -> onItemClick(position, item, view));
    }

    private void onItemClick(int position, MusicInfo item, View view) {
        if (selectedPosition == position) {
            // Clearing the selection does not call the listener, so it hears only of new
            // selections.
            selectedPosition = -1;
            notifyDataSetChanged();
        } else {
            int lastPosition = selectedPosition;
            selectedPosition = position;
            // With nothing selected before, lastPosition is -1; for example, moving from -1 to 2
            // asks to redraw -1 and 2.
            notifyItemChanged(lastPosition);
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                listener.onSelected(item);
            }
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MusicAdapter setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }
}
