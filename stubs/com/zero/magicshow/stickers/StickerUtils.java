// Stand-in for MagicShow's sticker helpers (com.zero.magicshow), which is not served.
package com.zero.magicshow.stickers;

import android.graphics.Typeface;
import android.util.TypedValue;

public class StickerUtils {

    /** Adds a text sticker in the middle of the view and selects it. */
    public static void addTextSticker(StickerView view, String text, int color, Typeface typeface, int alpha) {
        TextSticker sticker = new TextSticker(text, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                view.getResources().getDisplayMetrics()));
        sticker.setTextColor(color);
        sticker.setTypeface(typeface);
        sticker.setAlpha(alpha);
        sticker.resizeText();
        view.addSticker(sticker);
    }
}
