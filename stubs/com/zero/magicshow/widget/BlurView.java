// Stand-in for MagicShow's BlurView (com.zero.magicshow), which is not served: shows the picture
// box-blurred, with a radius of up to 25 pixels set by setBlur (0 sharp, 1 strongest).
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BlurView extends ImageView {
    private Bitmap source;
    private Bitmap imageBitmap;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        imageBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setBlur(float blur) {
        int radius = Math.round(blur * 25);
        if (source == null) {
            return;
        }
        imageBitmap = radius == 0 ? source : boxBlur(source, radius);
        super.setImageBitmap(imageBitmap);
    }

    /** The picture as shown, blurred. */
    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    private static Bitmap boxBlur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        // Each pass averages the 2 * radius + 1 pixels around each one, edges repeated.
        for (int y = 0; y < height; y++) {
            blurLine(pixels, rows, y * width, 1, width, radius);
        }
        for (int x = 0; x < width; x++) {
            blurLine(rows, pixels, x, width, height, radius);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
        for (int i = 0; i < length; i++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = in[start + Math.min(length - 1, Math.max(0, i + k)) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            int n = 2 * radius + 1;
            out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
        }
    }
}
