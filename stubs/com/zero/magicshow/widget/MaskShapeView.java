// Stand-in for MagicShow's MaskShapeView (com.zero.magicshow), which is not served: an ImageView
// that shows its picture only where the mask shape, stretched over the shown picture, is opaque.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaskShapeView extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mask;

    public MaskShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** The shape to cut the picture to, or null for the whole picture. */
    public void setMaskShape(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask == null || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(null, null);
        super.onDraw(canvas);
        // The picture as drawn: its bounds through the image matrix, inside the padding, out to
        // whole pixels so no edge of the picture is left uncut.
        RectF shown = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        Rect cover = new Rect();
        shown.roundOut(cover);
        canvas.drawBitmap(mask, null, cover, maskPaint);
        canvas.restoreToCount(layer);
    }
}
