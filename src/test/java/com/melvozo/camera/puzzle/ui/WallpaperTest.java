/*
 * Robolectric tests of the main screen's wallpaper tab, with native graphics so that real bitmaps
 * are decoded and compared. openWallpaperTab launches MainActivity, finds the ImageFragment among
 * its fragments and waits for the grid's first cell; main keeps that activity so a test can later
 * hand it an activity result. Access to all files is set on the shadow AppOpsManager before a tap.
 * When it is allowed, tapping a wallpaper opens the full-screen preview, whose download saves into
 * App's image directory. Without it a dialog asks, and the preview opens only if access is granted
 * by the time the settings page returns.
 */
package com.melvozo.camera.puzzle.ui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.App;
import com.melvozo.camera.puzzle.MainActivity;
import com.melvozo.camera.puzzle.Screens;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import cc.shinichi.library.PreviewActivity;
import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * Set by openWallpaperTab; receiveResult on it plays the return from the access settings page.
     */
    private MainActivity main;

    @Before
    public void addExternalStorage() {
        // Robolectric's phone has no primary storage volume until one is added; the access check reads it.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** The main screen's wallpaper tab (the pager holds it beside the first tab), the grid filled. */
    private ImageFragment openWallpaperTab() {
        // Each call launches a new MainActivity and replaces main.
        main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // get() throws if no ImageFragment is attached, which fails the test early.
        ImageFragment tab = (ImageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageFragment).findFirst().get();
        // A view holder at position 0 means the grid has been laid out and filled.
        Screens.runUntil(() -> tab.rv.findViewHolderForAdapterPosition(0) != null);
        return tab;
    }

    /** Sets what the all-files access settings page switches. */
    private static void allFilesAccess(int mode) {
        // The mode is set for this app's uid and package on OPSTR_MANAGE_EXTERNAL_STORAGE;
        // MODE_ALLOWED plays a granted switch, MODE_DEFAULT one that was never granted.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * Unlike Screens.nextStarted, which can return null, this keeps running until an intent has
     * been started.
     */
    private static Intent nextStarted() {
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        Screens.runUntil(() -> (started[0] = Screens.nextStarted()) != null);
        return started[0];
    }

    /** Taps the first wallpaper without access, so the dialog asks. */
    private Dialog tapWithoutAccess(ImageFragment tab) {
        // With access not granted, the tap shows the asking dialog instead of the preview, and the
        // latest dialog is that one.
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        tab.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views by their displayed text; the first match is clicked,
        // and get(0) throws if nothing matched.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void wallpaperTabShowsItsGrid() {
        // The wallpaper grid holds 99 pictures.
        assertEquals(99, openWallpaperTab().rv.getAdapter().getItemCount());
    }

    @Test
    public void eachCategoryOpensWithItsTitleAndPictures() {
        ImageFragment tab = openWallpaperTab();
        // Parallel arrays: index i pairs a category button with the title and item count its
        // screen must show.
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3};
        String[] titles = {"风景", "靓车", "萌宠"};
        int[] counts = {99, 99, 120};
        for (int i = 0; i < 3; i++) {
            tab.getView().findViewById(buttons[i]).performClick();
            Activity category = Screens.launch(nextStarted());
            RecyclerView list = category.findViewById(R.id.rv1);
            // The category's items arrive after launch, so the test waits for a non-empty list
            // before counting.
            Screens.runUntil(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(titles[i], ((QMUITopBarLayout) category.findViewById(R.id.topBar)).getTitleView().getText().toString());
            assertEquals(counts[i], list.getAdapter().getItemCount());
        }
    }

    @Test
    public void withAccessAPictureOpensFullScreenAndDownloadsIntoTheAlbum() throws Exception {
        // Access is granted before the tab opens, so the tap goes straight to the preview.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ImageFragment tab = openWallpaperTab();
        tab.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity preview = Screens.launch(nextStarted());
        // No dialog was shown on the way.
        assertNull(ShadowDialog.getLatestDialog());

        // The preview's content: the picture, then the download button.
        ViewGroup content = preview.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // The test waits for the exact toast text the app shows once the picture is saved.
        Screens.runUntil(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(App.getInstance().getImgPath()).listFiles();
        // Exactly one file in the image directory: the downloaded wallpaper.
        assertEquals(1, saved.length);
        // The first wallpaper is scenery_1.png in the assets; equal width and an equal pixel at
        // (120, 120) tie the saved copy to it.
        Bitmap picture = BitmapFactory.decodeStream(preview.getAssets().open("wallpaper/scenery_1.png"));
        Bitmap copy = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(picture.getWidth(), copy.getWidth());
        assertEquals(picture.getPixel(120, 120), copy.getPixel(120, 120));
    }

    @Test
    public void withoutAccessTheDialogAsksAndThePreviewOpensOnceGranted() {
        Dialog dialog = tapWithoutAccess(openWallpaperTab());
        // Agreeing closes the dialog and starts the all-files access settings page.
        clickText(dialog, "是");
        assertFalse(dialog.isShowing());
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

        // Granting before the result arrives, then returning RESULT_CANCELED, still opens the
        // preview: what decides is the access, not the result code.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(PreviewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusingKeepsThePreviewClosed() {
        ImageFragment tab = openWallpaperTab();
        Dialog dialog = tapWithoutAccess(tab);
        // Refusing closes the dialog.
        clickText(dialog, "否");
        assertFalse(dialog.isShowing());
        // Draining the main looper's tasks gives anything the refusal posted a chance to run
        // before checking that no screen was started.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertNull(Screens.nextStarted());

        // Agreeing in the dialog but coming back from the settings without granting.
        clickText(tapWithoutAccess(tab), "是");
        Intent settings = nextStarted();
        // Access is still MODE_DEFAULT here, so the return from settings opens nothing.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertNull(Screens.nextStarted());
    }
}
