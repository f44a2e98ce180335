// Stand-in for the graffiti (doodle) view that PsGraffitiActivity's layout holds; its library is
// not served.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class GraffitiView extends View {
    private float graffitiWidth = 10;
    private float eraserWidth = 20;
    private boolean eraser;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether anything has been drawn. */
    public boolean d() {
        return false;
    }

    /** Whether the eraser is on. */
    public boolean c() {
        return eraser;
    }

    /** Takes back the last stroke. */
    public void e() {
    }

    public void setColor(int color) {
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

    public Bitmap getPaintBit() {
        return null;
    }
}
