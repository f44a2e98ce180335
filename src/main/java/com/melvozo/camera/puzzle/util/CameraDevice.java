package com.melvozo.camera.puzzle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the phone's camera, which the host lacks: each frame is the picture in the file
 * that framePath names, or the bundled camera_frame.png asset when it names none.
 */
public class CameraDevice {
    /** A setting: the "puzzle.cameraFrame" system property, or a test, may point it at a picture. */
    public static String framePath = System.getProperty("puzzle.cameraFrame");

    /** The frame the camera sees, scaled down to fit, or null when it cannot be read. */
    public static Bitmap takeFrame(Context context, int maxWidth, int maxHeight) {
        if (framePath != null) {
            return BitmapUtils.loadScaledBitmap(framePath, maxWidth, maxHeight);
        }
        try (InputStream in = context.getAssets().open("camera_frame.png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
