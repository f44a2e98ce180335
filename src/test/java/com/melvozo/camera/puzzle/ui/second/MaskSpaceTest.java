/*
 * Robolectric tests of the mask and blank-space hubs, MaskActivity and SpaceActivity, opened from
 * home on a red picture of a chosen size, with native graphics so pixels are real. tool taps a hub
 * button, keeps the started intent in toolIntent and launches the tool from a parcelled copy of
 * it; sure confirms the tool, checks result code 1 and hands the tool's parcelled result back to
 * the hub under that same toolIntent. saved presses the hub's save button and decodes the file
 * passed to PsSaveActivity, so each test checks the saved pixels. hub and toolIntent are shared
 * state: open must run first, and sure answers the intent of the latest tool call.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.model.ParamsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The mask and blank-space hubs on a red picture, their tools opened as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskSpaceTest {
    /**
     * Set by open and read by every helper.
     */
    private Activity hub;
    /**
     * Set by tool; sure uses it as the request the tool's result answers.
     */
    private Intent toolIntent;

    @Test
    public void shapeMasksTheCornersOfEachPicture() throws IOException {
        // A 300x200 red picture in the mask hub.
        open(MaskActivity.class, 300, 200);
        // Position 0 of the mask list opens MaskShapeActivity, as eachToolOpensItsScreen checks.
        Activity shape = tool(R.id.recycler_mask, 0);
        click(shape.findViewById(R.id.recycler_shape), 0);
        sure(shape);
        // A picture from another tool takes the same shape.
        ImageView image = hub.findViewById(R.id.image_update);
        // Kept so the wait below can tell when the new picture has replaced it.
        Drawable before = image.getDrawable();
        // Position 3 opens PsBlurActivity; its result is played as a blue picture rather than
        // launching it.
        click(hub.findViewById(R.id.recycler_mask), 3);
        shadowOf(hub).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("Picture", picture(300, 200, Color.BLUE)));
        Screens.runUntil(() -> image.getDrawable() != before);
        Bitmap saved = saved();
        // The saved bitmap is read at the image view's coordinates in the hub: white two pixels in
        // from the top-left corner shows the masked corner, blue at the centre the new picture
        // under the same shape.
        assertEquals(Color.WHITE, saved.getPixel(image.getLeft() + 2, image.getTop() + 2));
        assertEquals(Color.BLUE, saved.getPixel(image.getLeft() + image.getWidth() / 2, image.getTop() + image.getHeight() / 2));
    }

    @Test
    public void canvasColourShowsAroundThePicture() throws IOException {
        open(MaskActivity.class, 300, 200);
        // Position 2 of the mask list opens SpaceCanvasActivity.
        Activity canvas = tool(R.id.recycler_mask, 2);
        View picker = canvas.findViewById(R.id.color_picker);
        // A tap at the picker's right edge, halfway down; the checks below expect the canvas to
        // become black.
        drag(picker, picker.getWidth(), picker.getHeight() / 2f);
        sure(canvas);
        Bitmap saved = saved();
        // Black at (1, 1) is canvas around the picture, while the centre stays red.
        assertEquals(Color.BLACK, saved.getPixel(1, 1));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void ratioChangesTheFrame() throws IOException {
        open(SpaceActivity.class, 200, 200);
        // Position 5 of the space list opens SpaceRatioActivity.
        Activity ratio = tool(R.id.recycler_space, 5);
        ratio.findViewById(R.id.rb_ratio2).performClick();
        sure(ratio);
        Bitmap saved = saved();
        // With this ratio the saved height is three quarters of the width, within one pixel.
        assertEquals(saved.getWidth() * 3 / 4f, saved.getHeight(), 1);
    }

    @Test
    public void paddingShrinksThePicture() throws IOException {
        open(SpaceActivity.class, 200, 200);
        ((SeekBar) hub.findViewById(R.id.seek_bar)).setProgress(40);
        Bitmap saved = saved();
        assertEquals(Color.WHITE, saved.getPixel(2, 2));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void onlyChangedParamsAreApplied() throws IOException {
        open(SpaceActivity.class, 200, 200);
        Activity canvas = tool(R.id.recycler_space, 1);
        // cb_bg switches on a background picture, which the hub shows in iv_bg once it is loaded.
        canvas.findViewById(R.id.cb_bg).performClick();
        sure(canvas);
        ImageView bg = hub.findViewById(R.id.iv_bg);
        Screens.runUntil(() -> bg.getVisibility() == View.VISIBLE);
        // Kept to show by identity, later on, that the background was not loaded again.
        Drawable shown = bg.getDrawable();
        // Only the colour changes: the background is not loaded again.
        canvas = tool(R.id.recycler_space, 1);
        View picker = canvas.findViewById(R.id.color_picker);
        drag(picker, picker.getWidth(), picker.getHeight() / 2f);
        sure(canvas);
        // No view changes to wait for, so the looper runs for 500 ms of wall time to give any
        // reload a chance to happen.
        long until = System.currentTimeMillis() + 500;
        Screens.runUntil(() -> System.currentTimeMillis() > until);
        // The new colour reaches v_mask's background while iv_bg keeps the same drawable object.
        assertEquals(Color.BLACK, ((ColorDrawable) hub.findViewById(R.id.v_mask).getBackground()).getColor());
        assertSame(shown, bg.getDrawable());
    }

    @Test
    public void anEarlierPictureFromAToolKeepsTheHistory() throws IOException {
        // A tool hands back the hub's own picture; the user steps back and applies another edit.
        for (Class<? extends Activity> type : Arrays.asList(MaskActivity.class, SpaceActivity.class)) {
            // A small 20x20 picture keeps each round fast.
            open(type, 20, 20);
            int list = type == MaskActivity.class ? R.id.recycler_mask : R.id.recycler_space;
            // The blur tool sits at position 3 in the mask list and at position 2 in the space
            // list.
            int blur = type == MaskActivity.class ? 3 : 2;
            click(hub.findViewById(list), blur);
            Intent tool = Screens.nextStarted();
            // The tool's result is the same path it was handed: the hub's own picture.
            shadowOf(hub).receiveResult(tool, Activity.RESULT_OK, new Intent().putExtra("Picture", tool.getStringExtra("Picture")));
            // In these hubs qib_redo steps back.
            View back = hub.findViewById(R.id.qib_redo);
            back.performClick();
            click(hub.findViewById(list), blur);
            // After stepping back, a blue picture comes back as a new edit.
            shadowOf(hub).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("Picture", picture(20, 20, Color.BLUE)));
            back.performClick();
            // One step back reaches the first entry, so back is disabled.
            assertFalse(back.isEnabled());
        }
    }

    @Test
    public void aSecondTapOnSaveLeavesNoLoaderShowing() throws IOException {
        open(SpaceActivity.class, 20, 20);
        View save = hub.findViewById(R.id.top_bar_right_image);
        // Two taps in a row before either save has finished.
        save.performClick();
        save.performClick();
        int[] saves = {0};
        // Each started intent found adds one to the count, and the wait ends when both taps have
        // started a save screen.
        Screens.runUntil(() -> (saves[0] += Screens.nextStarted() == null ? 0 : 1) == 2);
        // No loader dialog is still showing after both saves.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void eachToolOpensItsScreen() throws IOException {
        // As written, the mask hub's second button opens nothing.
        Class<?>[] mask = {MaskShapeActivity.class, null, SpaceCanvasActivity.class, PsBlurActivity.class, PsTxtActivity.class, PsStickerActivity.class};
        Class<?>[] space = {PsFilterActivity.class, SpaceCanvasActivity.class, PsBlurActivity.class, PsTxtActivity.class, PsStickerActivity.class, SpaceRatioActivity.class};
        open(MaskActivity.class, 20, 20);
        opens(R.id.recycler_mask, mask);
        open(SpaceActivity.class, 20, 20);
        opens(R.id.recycler_space, space);
    }

    private void opens(int list, Class<?>[] screens) {
        for (int i = 0; i < screens.length; i++) {
            click(hub.findViewById(list), i);
            Intent next = Screens.nextStarted();
            // A missing intent is compared as null, so a null slot passes only when nothing was
            // started.
            assertEquals(screens[i] == null ? null : screens[i].getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    private void open(Class<? extends Activity> type, int width, int height) throws IOException {
        // Home's qib7 button opens the mask hub and qib8 the space hub.
        Intent editor = Screens.pickFromHome(type == MaskActivity.class ? R.id.qib7 : R.id.qib8,
                new Intent().setData(Uri.fromFile(new File(picture(width, height, Color.RED)))));
        assertEquals(type.getName(), editor.getComponent().getClassName());
        hub = Screens.launch(editor);
        View frame = hub.findViewById(R.id.fl_picture);
        // The wait also needs the picture frame to have a width, because the checks read saved
        // pixels at layout coordinates.
        Screens.runUntil(() -> ((ImageView) hub.findViewById(R.id.image_update)).getDrawable() != null && frame.getWidth() > 0);
    }

    private static String picture(int width, int height, int color) throws IOException {
        // A new temporary file in the cache directory each time, so pictures made in one test do
        // not overwrite each other.
        File file = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps the hub's tool and opens its screen on an intent gone through a parcel, as Android does. */
    private Activity tool(int list, int position) {
        click(hub.findViewById(list), position);
        toolIntent = Screens.nextStarted();
        // Launching from a parcelled copy makes the tool read its extras as it would after a real
        // start.
        Activity screen = Screens.launch(parcelled(toolIntent));
        // A laid-out window is needed before touches such as the colour picker's can hit their
        // target.
        Screens.runUntil(() -> screen.getWindow().getDecorView().getWidth() > 0);
        return screen;
    }

    /** Presses sure; the settings come back to the hub with result code 1. */
    private void sure(Activity screen) {
        screen.findViewById(R.id.top_bar_right_image).performClick();
        Screens.runUntil(screen::isFinishing);
        // These tools finish with result code 1, not RESULT_OK.
        assertEquals(1, shadowOf(screen).getResultCode());
        // The result is parcelled too, so the hub reads it as it would from a real return.
        shadowOf(hub).receiveResult(toolIntent, 1, parcelled(shadowOf(screen).getResultIntent()));
    }

    private Bitmap saved() {
        hub.findViewById(R.id.top_bar_right_image).performClick();
        Intent[] next = new Intent[1];
        // Saving runs until the hub starts the next screen, which must be PsSaveActivity.
        Screens.runUntil(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(PsSaveActivity.class.getName(), next[0].getComponent().getClassName());
        return BitmapFactory.decodeFile(next[0].getStringExtra("Picture"));
    }

    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading starts from the beginning of what was just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy no longer needs the parcel, so it is recycled.
        parcel.recycle();
        // Extras are unmarshalled on first read; ParamsModel's class loader lets its parcelled
        // settings be rebuilt.
        copy.setExtrasClassLoader(ParamsModel.class.getClassLoader());
        return copy;
    }

    private static void click(RecyclerView list, int position) {
        // Scrolling first lets positions beyond the screen get a view holder.
        list.scrollToPosition(position);
        Screens.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View child = item.findViewById(R.id.qib_item);
        (child == null ? item : child).performClick();
    }

    private static void drag(View view, float x, float y) {
        // A down and an up at the same point and time make a tap at (x, y) in the view's own
        // coordinates.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }
}
