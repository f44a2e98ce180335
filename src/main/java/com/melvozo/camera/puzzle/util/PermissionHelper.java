package com.melvozo.camera.puzzle.util;

import android.content.Context;

public class PermissionHelper {

    public static void request(Context context, Runnable onGranted, String... permissions) {
    }
}
