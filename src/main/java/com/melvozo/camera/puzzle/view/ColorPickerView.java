package com.melvozo.camera.puzzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A bar of colours with a thumb: by default all hues, or the colours given to setColors. The
 * colour under the thumb, blended between its two neighbours, is the picked one.
 */
public class ColorPickerView extends View {
    private OnColorPickerChangeListener listener;
    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private int color;
    /** Where the thumb sits along the bar, from 0 to 1; it starts in the middle. */
    private float position = 0.5f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = colorAt(position);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /** New colours for the bar; the thumb stays where it is and takes the colour now under it. */
    public void setColors(int... colors) {
        this.colors = colors;
        color = colorAt(position);
        invalidate();
    }

    public int getColor() {
        return color;
    }

    private int colorAt(float position) {
        float scaled = position * (colors.length - 1);
        int index = Math.min((int) scaled, colors.length - 2);
        return ColorUtils.blendARGB(colors[index], colors[index + 1], scaled - index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float right = getWidth() - radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(radius, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(radius, radius / 2, right, radius * 3 / 2, radius / 2, radius / 2, paint);
        paint.setShader(null);
        float x = radius + (right - radius) * position;
        paint.setColor(color);
        canvas.drawCircle(x, radius, radius - 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, radius, radius - 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        float radius = getHeight() / 2f;
        position = Math.max(0, Math.min(1, (event.getX() - radius) / (getWidth() - 2 * radius)));
        color = colorAt(position);
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, color);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }
}
