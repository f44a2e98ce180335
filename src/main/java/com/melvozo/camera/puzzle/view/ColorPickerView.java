package com.melvozo.camera.puzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {
    private OnColorPickerChangeListener listener;
    private int[] colors = new int[0];
    private int color;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor() {
        return color;
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }
}
