// Stand-in for MagicShow's text sticker (com.zero.magicshow), which is not served.
package com.zero.magicshow.stickers;

import android.graphics.Typeface;

public class TextSticker extends Sticker {
    private Typeface typeface;
    private int alpha = 255;

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextColor(int color) {
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void resizeText() {
    }
}
