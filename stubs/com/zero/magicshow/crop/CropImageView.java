// Stand-in for MagicShow's CropImageView (com.zero.magicshow), which is not served: shows the
// picture with a crop frame the user moves (drag inside) or resizes (drag a corner), free or at a
// fixed aspect ratio, and returns that part of the picture.
package com.zero.magicshow.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    /** The crop frame, in the bitmap's pixels. */
    private final RectF crop = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean fixed;
    private float ratio = 1;
    /** 0-3: the corner being dragged (clockwise from top left), 4: the frame moved, -1: none. */
    private int dragged = -1;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        crop.setEmpty();
        resetCrop();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
        resetCrop();
    }

    public void setAspectRatio(int x, int y) {
        ratio = (float) x / y;
        resetCrop();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rounded = new Rect();
        crop.round(rounded);
        return Bitmap.createBitmap(bitmap, rounded.left, rounded.top, rounded.width(), rounded.height());
    }

    /** A fixed ratio gets the largest centred frame of that ratio; free starts from the whole picture. */
    private void resetCrop() {
        if (bitmap == null || !fixed && !crop.isEmpty()) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixed && w / h > ratio) {
            w = h * ratio;
        } else if (fixed) {
            h = w / ratio;
        }
        float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        crop.set(left, top, left + w, top + h);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float reach = 24 * getResources().getDisplayMetrics().density * inverse.mapRadius(1);
            float[] xs = {crop.left, crop.right, crop.right, crop.left};
            float[] ys = {crop.top, crop.top, crop.bottom, crop.bottom};
            dragged = crop.contains(point[0], point[1]) ? 4 : -1;
            for (int i = 0; i < 4; i++) {
                if (Math.hypot(point[0] - xs[i], point[1] - ys[i]) < reach) {
                    dragged = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged == 4) {
            crop.offset(Math.max(-crop.left, Math.min(point[0] - lastX, bitmap.getWidth() - crop.right)),
                    Math.max(-crop.top, Math.min(point[1] - lastY, bitmap.getHeight() - crop.bottom)));
            invalidate();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            resize(point[0], point[1]);
        }
        lastX = point[0];
        lastY = point[1];
        return dragged >= 0;
    }

    /** Moves the dragged corner to the point; the opposite corner stays. */
    private void resize(float x, float y) {
        boolean left = dragged == 0 || dragged == 3, top = dragged < 2;
        float ax = left ? crop.right : crop.left, ay = top ? crop.bottom : crop.top;
        float maxW = left ? ax : bitmap.getWidth() - ax, maxH = top ? ay : bitmap.getHeight() - ay;
        float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        float w = Math.min(Math.max(left ? ax - x : x - ax, min), maxW);
        float h = Math.min(Math.max(top ? ay - y : y - ay, min), maxH);
        if (fixed) {
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        crop.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF frame = new RectF();
        getImageMatrix().mapRect(frame, crop);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setColor(Color.WHITE);
        float[] xs = {frame.left, frame.right, frame.right, frame.left}, ys = {frame.top, frame.top, frame.bottom, frame.bottom};
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(xs[i], ys[i], 6 * density, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(frame, paint);
    }
}
