// Stand-in for MagicShow's sticker helpers (com.zero.magicshow), which is not served.
package com.zero.magicshow.stickers;

import android.graphics.Typeface;

public class StickerUtils {

    public static void addTextSticker(StickerView view, String text, int color, Typeface typeface, int alpha) {
    }
}
