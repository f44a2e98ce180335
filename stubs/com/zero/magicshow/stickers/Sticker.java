// Stand-in for MagicShow's sticker (com.zero.magicshow), which is not served: a drawable placed
// on a StickerView, which moves it by its top-left corner.
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class Sticker {
    private final Drawable drawable;
    protected float left;
    protected float top;
    protected int width;
    protected int height;

    public Sticker(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
    }

    void moveTo(float left, float top) {
        this.left = left;
        this.top = top;
    }

    boolean contains(float x, float y) {
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    void draw(Canvas canvas) {
        drawable.setBounds((int) left, (int) top, (int) left + width, (int) top + height);
        drawable.draw(canvas);
    }
}
