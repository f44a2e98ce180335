// Stand-in for MagicShow's StickerView (com.zero.magicshow), which is not served.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class StickerView extends View {

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasNoStickers() {
        return true;
    }

    public Sticker getCurrentSticker() {
        return null;
    }

    public void setOnCheckStickerListener(OnCheckStickerListener listener) {
    }

    public void setLocked(boolean locked) {
    }

    public Bitmap exportStickers() {
        return null;
    }

    public interface OnCheckStickerListener {
        void onCheckSticker(Sticker sticker);
    }
}
