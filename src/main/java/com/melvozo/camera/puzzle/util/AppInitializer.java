package com.melvozo.camera.puzzle.util;

import com.melvozo.camera.puzzle.App;

import java.io.File;

/**
 * Prepares the folders the app writes to: the cache for edited pictures and the album folders.
 */
public class AppInitializer {

    public static void init(App app) {
        new File(app.getCacheTempPath()).mkdirs();
        new File(app.getImgPath()).mkdirs();
        new File(app.getVideoPath()).mkdirs();
    }
}
