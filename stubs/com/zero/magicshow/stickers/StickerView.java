// Stand-in for MagicShow's StickerView (com.zero.magicshow), which is not served: holds stickers
// over a picture; a touch selects the top sticker under the finger and drags it.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private Sticker currentSticker;
    private OnCheckStickerListener listener;
    private boolean locked;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    /** Puts the sticker in the middle of the view and selects it. */
    public void addSticker(Sticker sticker) {
        sticker.moveTo((getWidth() - sticker.width) / 2f, (getHeight() - sticker.height) / 2f);
        stickers.add(sticker);
        check(sticker);
    }

    private void check(Sticker sticker) {
        currentSticker = sticker;
        if (listener != null) {
            listener.onCheckSticker(sticker);
        }
        invalidate();
    }

    public boolean hasNoStickers() {
        return stickers.isEmpty();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setOnCheckStickerListener(OnCheckStickerListener listener) {
        this.listener = listener;
    }

    /** A locked view ignores touches and shows no selection. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Sticker touched = null;
            for (Sticker sticker : stickers) {
                if (sticker.contains(x, y)) {
                    touched = sticker;
                }
            }
            check(touched);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && currentSticker != null) {
            currentSticker.moveTo(currentSticker.left + x - lastX, currentSticker.top + y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            canvas.drawRect(currentSticker.left, currentSticker.top, currentSticker.left + currentSticker.width,
                    currentSticker.top + currentSticker.height, borderPaint);
        }
    }

    /** All stickers, without the selection, on a transparent bitmap of the view's size. */
    public Bitmap exportStickers() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        return bitmap;
    }

    public interface OnCheckStickerListener {
        void onCheckSticker(Sticker sticker);
    }
}
