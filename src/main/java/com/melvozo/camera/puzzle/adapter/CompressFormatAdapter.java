/*
 * Supplies string rows to a list-style widget such as a spinner or list view, putting each string
 * into the tv_item text view of one row layout. A row is inflated only when no convertView is
 * passed in, so recycled rows are reused, and each row's id is its position.
 */
package com.melvozo.camera.puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import picture.hua.camera.puzzle.R;

public class CompressFormatAdapter extends BaseAdapter {

    private final ArrayList<String> items = new ArrayList<>();
    private final Context context;

    /**
     * Copies the caller's strings into the adapter's own list, so later changes to the passed list
     * do not alter the rows.
     */
    public CompressFormatAdapter(Context context, List<String> items) {
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compress_format, parent, false);
        }
        TextView view = convertView.findViewById(R.id.tv_item);
        view.setText(getItem(position));
        return convertView;
    }
}
