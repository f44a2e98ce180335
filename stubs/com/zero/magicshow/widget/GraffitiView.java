// Stand-in for the graffiti (doodle) view that PsGraffitiActivity's layout holds; its library is
// not served. Each finger stroke is a path drawn into a transparent layer of the view's size, in
// the brush colour and width, or, with the eraser on, clearing the layer at the eraser's width.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GraffitiView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Bitmap layer;
    private int color = Color.BLACK;
    private float graffitiWidth = 10;
    private float eraserWidth = 20;
    private boolean eraser;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether anything has been drawn. */
    public boolean d() {
        for (Paint paint : paints) {
            if (paint.getXfermode() == null) {
                return true;
            }
        }
        return false;
    }

    /** Whether the eraser is on. */
    public boolean c() {
        return eraser;
    }

    /** Takes back the last stroke. */
    public void e() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            redraw();
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setGraffitiWidth(float width) {
        graffitiWidth = width;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(float width) {
        eraserWidth = width;
    }

    /** The drawn layer, transparent where nothing is drawn. */
    public Bitmap getPaintBit() {
        return layer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        redraw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(eraser ? eraserWidth : graffitiWidth);
            if (eraser) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                paint.setColor(color);
            }
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            paths.add(path);
            paints.add(paint);
        } else if ((event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_UP) && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
            redraw();
        }
        return true;
    }

    private void redraw() {
        layer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(layer);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(layer, 0, 0, null);
    }
}
