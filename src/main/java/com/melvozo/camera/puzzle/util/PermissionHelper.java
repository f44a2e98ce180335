package com.melvozo.camera.puzzle.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import d.c.a.j;

import java.util.Arrays;

/**
 * Asks the user for permissions and runs onGranted once they are all granted. All-files access
 * (Android 11 on) is granted on its system settings page, which returns no answer, so the grant is
 * checked again when the user comes back; before Android 11 write access to storage is asked for
 * in its place.
 */
public class PermissionHelper {
    public static void request(Context context, Runnable onGranted, String... permissions) {
        if (j.d(context, permissions)) {
            onGranted.run();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            launch(context, new ActivityResultContracts.StartActivityForResult(), settings, onGranted, permissions);
        } else {
            String[] asked = permissions.clone();
            for (int i = 0; i < asked.length; i++) {
                if (asked[i].equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    asked[i] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }
            }
            launch(context, new ActivityResultContracts.RequestMultiplePermissions(), asked, onGranted, permissions);
        }
    }

    /**
     * Starts the request on the activity; when it returns, runs onGranted if the permissions are
     * now held. Every request uses one key, so registering again replaces the last callback.
     */
    private static <I> void launch(Context context, ActivityResultContract<I, ?> contract, I input,
                                   Runnable onGranted, String[] permissions) {
        ((ComponentActivity) context).getActivityResultRegistry()
                .register("PermissionHelper", contract, result -> {
                    if (j.d(context, permissions)) {
                        onGranted.run();
                    }
                })
                .launch(input);
    }
}
