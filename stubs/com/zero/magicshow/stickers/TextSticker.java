// Stand-in for MagicShow's text sticker (com.zero.magicshow), which is not served: one line of
// text in a colour, alpha and typeface, sized to the text by resizeText.
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextSticker extends Sticker {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Typeface typeface;
    private int color;
    private int alpha = 255;

    public TextSticker(String text, float textSize) {
        super(null);
        this.text = text;
        paint.setTextSize(textSize);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        paint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** Measures the text again, after its typeface changed. */
    public void resizeText() {
        width = (int) Math.ceil(paint.measureText(text));
        height = (int) Math.ceil(paint.descent() - paint.ascent());
    }

    @Override
    void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawText(text, left, top - paint.ascent(), paint);
    }
}
