/*
 * Robolectric tests of PsActivity, the hub that home's qib5 button opens, and of the tools it
 * starts from positions in recycler_ps, with native graphics so pixel values are real. openTool
 * writes the given bitmap to a temporary PNG, launches the hub, taps a tool and launches its
 * screen as started for a result. sure confirms the tool, passes its result to the hub, checks
 * that the hub's save button hands on the same path and decodes it. The history test drives the
 * hub's undo list through returnFromTool, which plays a tool's result without opening it. hub is
 * set by launchHub and read by every helper, so launchHub or openTool must run first.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsActivityTest {
    /**
     * Set by launchHub and read by the helpers.
     */
    private PsActivity hub;

    @Test
    public void rotateRightThenFlipVertically() throws IOException {
        // Left half red, right half blue.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // With a stride of 20 this writes a 20x20 red block over the left half of the 40x20
        // picture.
        picture.setPixels(fill(20 * 20, Color.RED), 0, 20, 0, 0, 20, 20);
        // Position 1 of the hub's list is the turn tool, which shows its picture in R.id.image.
        Activity tool = openTool(picture, 1, R.id.image);
        RecyclerView turns = tool.findViewById(R.id.recycler_turn);
        // From the checks, item 1 turns right and item 3 flips vertically.
        tapItem(turns, 1, 0);
        tapItem(turns, 3, 0);
        Bitmap result = sure(tool);
        // Turning swaps the sides: 40x20 becomes 20x40.
        assertEquals(20, result.getWidth());
        assertEquals(40, result.getHeight());
        // Turned right the red half is on top; flipped, at the bottom.
        assertEquals(Color.BLUE, result.getPixel(10, 5));
        assertEquals(Color.RED, result.getPixel(10, 35));
    }

    @Test
    public void lightBrightensWhereItShines() throws IOException {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A dark grey leaves room to show brightening.
        picture.eraseColor(Color.DKGRAY);
        // Position 3 is the light tool.
        Activity tool = openTool(picture, 3, R.id.image);
        tapItem(tool.findViewById(R.id.recycler_light), 0, 0);
        Bitmap result = sure(tool);
        assertTrue(Color.red(result.getPixel(20, 20)) > Color.red(Color.DKGRAY));
        // The corner keeps its grey: the light reaches the centre only.
        assertEquals(Color.DKGRAY, result.getPixel(0, 0));
    }

    @Test
    public void mosaicTurnsTheSwipedPartToEqualBlocks() throws IOException {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // Each pixel's colour encodes where it is: (x, y) gets rgb(x * 4, y * 4, 0), so
                // (5, 2) is rgb(20, 8, 0).
                picture.setPixel(x, y, Color.rgb(x * 4, y * 4, 0));
            }
        }
        Activity tool = openTool(picture, 6, R.id.image);
        ImageView image = tool.findViewById(R.id.image);
        // Four points on bitmap row 36 from x 16 to 48; the image matrix maps them into view
        // coordinates, because touches reach the view.
        float[] points = {16, 36, 28, 36, 40, 36, 48, 36};
        image.getImageMatrix().mapPoints(points);
        // The swipe passes through the mapped x values at the mapped height of the first point.
        touch(image, new float[]{points[0], points[2], points[4], points[6]}, points[1]);
        Bitmap result = sure(tool);
        // The 8 pixel block from (32, 32) takes the colour of its centre.
        assertEquals(Color.rgb(144, 144, 0), result.getPixel(32, 32));
        assertEquals(Color.rgb(144, 144, 0), result.getPixel(39, 39));
        // (5, 2) lies outside the swipe and keeps its own colour.
        assertEquals(Color.rgb(20, 8, 0), result.getPixel(5, 2));
    }

    @Test
    public void adjustDrainsColourAndBrightens() throws IOException {
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 40));
        // Position 8 is the adjust tool.
        Activity tool = openTool(picture, 8, R.id.image);
        ((SeekBar) tool.findViewById(R.id.sb_saturation)).setProgress(0);
        ((SeekBar) tool.findViewById(R.id.sb_brightness)).setProgress(200);
        int pixel = sure(tool).getPixel(5, 5);
        // Zero saturation leaves equal red, green and blue channels.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
        // Grey of that red is about 74; brightness adds 100.
        assertTrue(Color.red(pixel) > 160);
    }

    @Test
    public void blurSmoothsAnEdge() throws IOException {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // Left half black, right half white, so columns 19 and 20 lie on either side of the edge.
        picture.setPixels(fill(20 * 20, Color.BLACK), 0, 20, 0, 0, 20, 20);
        // Position 9 is the blur tool, which shows its picture in R.id.blur rather than
        // R.id.image.
        Activity tool = openTool(picture, 9, R.id.blur);
        SeekBar size = tool.findViewById(R.id.sb_size);
        // A press and release at the seek bar's right end sets the blur size to its top value.
        touch(size, new float[]{size.getWidth(), size.getWidth()}, size.getHeight() / 2f);
        Bitmap result = sure(tool);
        int left = Color.red(result.getPixel(19, 10));
        int right = Color.red(result.getPixel(20, 10));
        // The black side lightens and the white side darkens, yet stay in order across the edge.
        assertTrue(left > 0 && left < right && right < 255);
    }

    @Test
    public void vignetteDarkensTheCornersOnly() throws IOException {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // Position 10 is the vignette tool.
        Activity tool = openTool(picture, 10, R.id.image);
        ((SeekBar) tool.findViewById(R.id.sb_strength)).setProgress(100);
        Bitmap result = sure(tool);
        // At full strength the corner falls below 40 in red while the centre stays white.
        assertTrue(Color.red(result.getPixel(0, 0)) < 40);
        assertEquals(Color.WHITE, result.getPixel(20, 20));
    }

    @Test
    public void historyDropsLaterEntriesAndStepsAsWritten() throws IOException {
        // A blank 8x8 picture: only the history is checked here.
        launchHub(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The path of the picture the hub opened with, the first history entry.
        String original = hub.getPicturePath();
        // As written, qib_redo steps back and qib_undo steps forward.
        View back = hub.findViewById(R.id.qib_redo);
        View forward = hub.findViewById(R.id.qib_undo);
        // With one entry there is nowhere to step in either direction.
        assertFalse(back.isEnabled());
        assertFalse(forward.isEnabled());
        // The paths need not exist: the history keeps the strings it was given.
        returnFromTool(Activity.RESULT_OK, "/a.png");
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());
        back.performClick();
        assertFalse(back.isEnabled());
        assertTrue(forward.isEnabled());
        assertEquals(original, savedPicture());
        // Adding /b.png after stepping back drops /a.png, and the cancelled /c.png is ignored,
        // leaving [original, /b.png].
        returnFromTool(Activity.RESULT_OK, "/b.png");
        returnFromTool(Activity.RESULT_CANCELED, "/c.png");
        assertEquals(Arrays.asList(original, "/b.png"), PsActivity.getRecordPath(hub));
        back.performClick();
        forward.performClick();
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());
        assertEquals("/b.png", savedPicture());
        // A tool may hand back an earlier picture: stepping back and editing again keeps both.
        returnFromTool(Activity.RESULT_OK, original);
        back.performClick();
        returnFromTool(Activity.RESULT_OK, "/c.png");
        assertEquals(Arrays.asList(original, "/b.png", "/c.png"), PsActivity.getRecordPath(hub));
        // Holding compare shows the original instead.
        View compare = hub.findViewById(R.id.qib_compare);
        // A single point sends only a down: compare is held.
        touch(compare, new float[]{1}, 1);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.image_original).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.image_update).getVisibility());
        // Two points send a down and an up: compare is released and the edited picture is shown
        // again.
        touch(compare, new float[]{1, 1}, 1);
        assertEquals(View.GONE, hub.findViewById(R.id.image_original).getVisibility());
    }

    private void returnFromTool(int resultCode, String picture) {
        // Position 1 is the turn tool; its started intent is answered at once with the given code
        // and path.
        tapItem(hub.findViewById(R.id.recycler_ps), 1, R.id.qib_item);
        shadowOf(hub).receiveResult(Screens.nextStarted(), resultCode, new Intent().putExtra("Picture", picture));
    }

    /** The picture the hub's save button hands to PsSaveActivity. */
    private String savedPicture() {
        // The hub's save button passes the current history picture to PsSaveActivity.
        hub.findViewById(R.id.top_bar_right_image).performClick();
        Intent save = Screens.nextStarted();
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        return save.getStringExtra("Picture");
    }

    /** Opens the hub on the picture, taps the tool and returns the tool's screen with the picture shown. */
    private <T extends Activity> T openTool(Bitmap picture, int position, int imageId) throws IOException {
        launchHub(picture);
        tapItem(hub.findViewById(R.id.recycler_ps), position, R.id.qib_item);
        T tool = Screens.launch(Screens.nextStarted());
        // A calling activity makes the tool return its picture as a result instead of starting the
        // save screen.
        shadowOf(tool).setCallingActivity(hub.getComponentName());
        // The tool loads its picture after launch, so the test waits for a drawable in the view
        // given.
        Screens.runUntil(() -> ((ImageView) tool.findViewById(imageId)).getDrawable() != null);
        return tool;
    }

    private void launchHub(Bitmap picture) throws IOException {
        // Written to the default temporary directory, then picked from home as a file Uri.
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent editor = Screens.pickFromHome(R.id.qib5, new Intent().setData(Uri.fromFile(file)));
        assertEquals(PsActivity.class.getName(), editor.getComponent().getClassName());
        hub = Screens.launch(editor);
    }

    /** Presses sure, hands the result to the hub, checks the hub saves it and returns it. */
    private Bitmap sure(Activity tool) {
        tool.findViewById(R.id.top_bar_right_image).performClick();
        Screens.runUntil(tool::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        // The tool's result goes back to the hub under the intent that started it.
        Intent result = shadowOf(tool).getResultIntent();
        shadowOf(hub).receiveResult(tool.getIntent(), Activity.RESULT_OK, result);
        String path = result.getStringExtra("Picture");
        // The hub must hand the tool's picture on to the save screen unchanged.
        assertEquals(path, savedPicture());
        return BitmapFactory.decodeFile(path);
    }

    private static void tapItem(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        Screens.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
    }

    /** A finger down at the first x, moved through the others and lifted at the last. */
    private static void touch(View view, float[] xs, float y) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first point is the down, the last the up, the rest moves; with one point only
            // the down is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xs[i], y, 0));
        }
    }

    private static int[] fill(int length, int color) {
        // Used with setPixels to paint square blocks of one colour.
        int[] pixels = new int[length];
        Arrays.fill(pixels, color);
        return pixels;
    }
}
