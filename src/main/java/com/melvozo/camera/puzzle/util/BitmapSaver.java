package com.melvozo.camera.puzzle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /** Writes the bitmap as a PNG file in the folder and returns its path, or null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder) {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The picture with the layer drawn over it, the layer stretched to the picture's size. */
    public static Bitmap mergeBitmap(Bitmap picture, Bitmap layer) {
        Bitmap merged = picture.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(merged).drawBitmap(layer, null, new Rect(0, 0, merged.getWidth(), merged.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return merged;
    }

    /** What the view shows, at its size. */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A blurred copy of the picture, for backgrounds: shrunk to an eighth and stretched back. */
    public static Bitmap createBackground(Context context, Bitmap picture) {
        int width = Math.max(1, picture.getWidth() / 8);
        int height = Math.max(1, picture.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(picture, width, height, true);
        return Bitmap.createScaledBitmap(small, picture.getWidth(), picture.getHeight(), true);
    }
}
