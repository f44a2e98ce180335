/*
 * Shows TiktokBean entries as rows with a picture and a title: Glide loads bean.img into the image
 * view asynchronously, showing ic_empty until the load finishes, and bean.title goes into the
 * title text view.
 */
package com.melvozo.camera.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvozo.camera.puzzle.model.TiktokBean;

import picture.hua.camera.puzzle.R;

public class TypeAdapter extends BaseQuickAdapter<TiktokBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, TiktokBean bean) {
        ImageView imageView = holder.findView(R.id.img);
        Glide.with(getContext()).load(bean.img).placeholder(R.mipmap.ic_empty).into(imageView);
        holder.setText(R.id.title, bean.title);
    }

    protected TypeAdapter() {
        super(0, null);
    }
}
