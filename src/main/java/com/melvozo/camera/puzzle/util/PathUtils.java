package com.melvozo.camera.puzzle.util;

import java.io.File;

public class PathUtils {

    /** A short note for logs on whether the path exists and what it is. */
    public static String getPathInfo(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return " (missing)";
        }
        return file.isDirectory() ? " (folder)" : " (file, " + file.length() + " bytes)";
    }
}
