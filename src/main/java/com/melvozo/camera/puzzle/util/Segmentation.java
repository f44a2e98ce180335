package com.melvozo.camera.puzzle.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for a subject segmentation engine: the background is taken to be the average colour
 * of the picture's border, and every pixel close to it becomes transparent.
 */
public class Segmentation {
    /** Largest sum of red, green and blue differences still counted as background. */
    private static final int TOLERANCE = 60;

    /** A new bitmap: the picture with its background transparent. */
    public static Bitmap cutOut(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, b = 0, count = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width, y = i / width;
            if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                count++;
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            if (Math.abs(Color.red(pixel) - r / count) + Math.abs(Color.green(pixel) - g / count)
                    + Math.abs(Color.blue(pixel) - b / count) <= TOLERANCE) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
