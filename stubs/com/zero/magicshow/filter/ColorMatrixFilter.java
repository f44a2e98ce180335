// Stand-in for MagicShow's GPU filters (com.zero.magicshow), which are not served: each filter
// type is a colour matrix, applied to every pixel on the CPU.
package com.zero.magicshow.filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.zero.magicshow.b.b.c.b;

public class ColorMatrixFilter {

    /** A new bitmap: the picture with the filter's colours. */
    public static Bitmap apply(Bitmap source, b type) {
        float[] m = matrix(type).getArray();
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int a = pixel >>> 24, r = (pixel >> 16) & 0xFF, g = (pixel >> 8) & 0xFF, bl = pixel & 0xFF;
            pixels[i] = channel(m, 15, r, g, bl, a) << 24 | channel(m, 0, r, g, bl, a) << 16
                    | channel(m, 5, r, g, bl, a) << 8 | channel(m, 10, r, g, bl, a);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int channel(float[] m, int row, int r, int g, int b, int a) {
        float value = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4];
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static ColorMatrix matrix(b type) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case GRAY:
                m.setSaturation(0);
                break;
            case SEPIA:
                m.setSaturation(0);
                m.postConcat(scale(1.07f, 0.94f, 0.75f, 0));
                break;
            case WARM:
                m.set(scale(1.12f, 1.02f, 0.85f, 0));
                break;
            case COOL:
                m.set(scale(0.88f, 1f, 1.15f, 0));
                break;
            case VIVID:
                m.setSaturation(1.6f);
                break;
            case FADE:
                m.setSaturation(0.6f);
                m.postConcat(scale(0.8f, 0.8f, 0.8f, 40));
                break;
            case INVERT:
                m.set(scale(-1, -1, -1, 255));
                break;
            case BRIGHT:
                m.set(scale(1f, 1f, 1f, 40));
                break;
            case DARK:
                m.set(scale(0.7f, 0.7f, 0.7f, 0));
                break;
            case CONTRAST:
                m.set(scale(1.4f, 1.4f, 1.4f, -51));
                break;
            case PINK:
                m.set(scale(1.1f, 0.92f, 1.05f, 12));
                break;
            case GREEN:
                m.set(scale(0.92f, 1.1f, 0.95f, 8));
                break;
            default:
        }
        return m;
    }

    /** Multiplies red, green and blue and adds the offset to each. */
    private static ColorMatrix scale(float r, float g, float b, float offset) {
        return new ColorMatrix(new float[]{r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0});
    }
}
