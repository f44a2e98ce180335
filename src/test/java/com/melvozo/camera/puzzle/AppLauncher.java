package com.melvozo.camera.puzzle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import picture.hua.camera.puzzle.R;

/**
 * Starts the app as Android would: the manifest's LAUNCHER activity, then each screen it opens,
 * until the main screen. Writes a screenshot of each screen to target/screenshots. Not part of
 * the test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        File dir = new File("target/screenshots");
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int step = 1;
        while (intent != null) {
            Activity activity = Screens.launch(intent);
            // A second for pictures that load in the background to show.
            long settled = System.currentTimeMillis() + 1000;
            Screens.runUntil(() -> System.currentTimeMillis() > settled);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && !dialog.isShowing()) {
                dialog = null;
            }
            String name = activity.getClass().getSimpleName();
            File shot = Screens.screenshot(activity, dialog, new File(dir, step++ + "-" + name + (dialog != null ? "-dialog" : "") + ".png"));
            System.out.println("screen: " + name + (dialog != null ? " with a dialog" : "") + " -> " + shot.getAbsolutePath());
            if (dialog != null) {
                // The first run's privacy dialog: agree, as a user would.
                dialog.findViewById(R.id.yes).performClick();
            }
            if (activity instanceof MainActivity) {
                break;
            }
            Screens.runUntil(() -> activity.isFinishing());
            intent = Screens.nextStarted();
        }
    }
}
