package com.melvozo.camera.puzzle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Test helpers: drives the main looper while worker threads finish, follows started activities
 * and writes screenshots.
 */
public final class Screens {

    /** Runs the main looper, delayed tasks included, until the condition holds (10 s at most). */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity started, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the home button on a new main screen, picks what the picker hands back, and returns the
     * editor it opens.
     */
    public static Intent pickFromHome(int button, Intent picked) {
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Screens started earlier for a result stay in the queue the pick is looked for in.
        while (Shadows.shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        main.findViewById(button).performClick();
        runUntil(() -> Shadows.shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        while (nextStarted() != null) {
        }
        Shadows.shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        return nextStarted();
    }

    /** Writes what the activity shows, with the dialog (if any) over it, as a PNG. */
    public static File screenshot(Activity activity, Dialog dialog, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
