// Stand-in for the Puzzle library's square view (com.xiaopo.flying.puzzle), which is not served:
// draws each picture centre-cropped into its piece of the layout, empty pieces grey, and gives the
// whole as a bitmap. The pictures stay where they are laid out; there is nothing to move by touch.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SquarePuzzleView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint();
    private final Paint picturePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> pictures = new ArrayList<>();
    private PuzzleLayout layout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setColor(Color.LTGRAY);
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
    }

    /** Shows the layout with its pieces empty. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pictures.clear();
        invalidate();
    }

    /** Puts the picture into the next empty piece. */
    public void addPiece(Bitmap picture) {
        pictures.add(picture);
        invalidate();
    }

    /** The whole puzzle as it is drawn, at the view's size. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        int size = getWidth();
        for (int i = 0; i < layout.getAreaCount(); i++) {
            RectF area = layout.getArea(i);
            RectF piece = new RectF(area.left * size, area.top * size, area.right * size, area.bottom * size);
            if (i < pictures.size()) {
                Bitmap picture = pictures.get(i);
                float scale = Math.min(picture.getWidth() / piece.width(), picture.getHeight() / piece.height());
                float w = piece.width() * scale / 2, h = piece.height() * scale / 2;
                float cx = picture.getWidth() / 2f, cy = picture.getHeight() / 2f;
                canvas.drawBitmap(picture, new Rect((int) (cx - w), (int) (cy - h), (int) (cx + w), (int) (cy + h)), piece, picturePaint);
            } else {
                canvas.drawRect(piece, emptyPaint);
            }
            // Every inner line is the left or top edge of a piece.
            if (needDrawLine && area.left > 0) {
                canvas.drawLine(piece.left, piece.top, piece.left, piece.bottom, linePaint);
            }
            if (needDrawLine && area.top > 0) {
                canvas.drawLine(piece.left, piece.top, piece.right, piece.top, linePaint);
            }
        }
        if (needDrawOuterLine) {
            float inset = linePaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, size - inset, size - inset, linePaint);
        }
    }
}
