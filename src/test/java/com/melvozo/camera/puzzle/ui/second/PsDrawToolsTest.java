/*
 * Drives each editing tool the way a user would. openTool writes a gray 300x200 PNG, opens the hub
 * on it through the home screen's pick, taps a tool in the hub's list and launches the intent the
 * hub starts. The tests then touch the tool's views, press the top bar's right button and decode
 * the PNG named by the "Picture" extra, from the save screen's intent or from the sticker tool's
 * result. openTool must run first in every test, since it sets hub and toolIntent. Native graphics
 * mode makes the drawn pixels real, so they can be read back and compared by colour.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text, sticker and graffiti tools, each opened from the picture hub on a gray picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsDrawToolsTest {
    /**
     * Mid gray sits far from every colour the tests look for. Cyan (0, 255, 255) differs by 128 +
     * 127 + 127 = 382, well past near()'s limit of 40, so a mark from any tool shows as a change.
     */
    private static final int GRAY = Color.rgb(128, 128, 128);
    /**
     * Both fields are set by openTool; the sticker test uses them to hand the tool's result back
     * to this hub.
     */
    private PsActivity hub;
    private Intent toolIntent;

    @Test
    public void textStickerLandsOnThePictureInThePickedColour() throws IOException {
        // Position 4 in the hub's list is expected to be the text tool. With a wrong position, the
        // generic cast fails with a ClassCastException at this assignment.
        PsTxtActivity screen = openTool(4);
        screen.findViewById(R.id.ib_add_txt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("HHH");
        // button1 is the dialog's positive button, which accepts "HHH" as a text sticker.
        dialog.findViewById(android.R.id.button1).performClick();
        // Red at the start of the hue bar becomes the middle of the shade list, under its thumb.
        screen.findViewById(R.id.rb_txt2).performClick();
        View picker = screen.findViewById(R.id.color_picker);
        // The picker has no width until it is laid out, so a touch sent earlier would not select
        // anything.
        Screens.runUntil(() -> picker.getWidth() > 0);
        drag(picker, 0, 10, 0, 10);
        // Confirming the text tool starts the save screen; savedPicture waits for that intent and
        // decodes its picture.
        screen.findViewById(R.id.top_bar_right_image).performClick();
        Bitmap saved = savedPicture();
        int red = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                // Counting near-red pixels, rather than testing one point, keeps the check free of
                // where the text is placed; more than 20 rules out a stray speck.
                red += near(saved.getPixel(x, y), Color.RED) ? 1 : 0;
            }
        }
        assertTrue(red > 20);
    }

    @Test
    public void emptyTextKeepsTheDialogAndSureWithoutTextCloses() throws IOException {
        PsTxtActivity screen = openTool(4);
        screen.findViewById(R.id.ib_add_txt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepting with an empty field must show the toast and leave the dialog open.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("请输入文字！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        screen.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(screen.isFinishing());
        // With no text added, confirm just closes the tool and starts no save screen.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void stickerLandsWherePlacedAndReturnsToTheHub() throws IOException {
        // Position 5 is expected to be the sticker tool.
        PsStickerActivity screen = openTool(5);
        clickFirstItem(screen.findViewById(R.id.recycler_sticker_type));
        clickFirstItem(screen.findViewById(R.id.recycler_sticker));
        View layer = screen.findViewById(R.id.sticker);
        float x = layer.getWidth() / 2f;
        float y = layer.getHeight() / 2f;
        // Drags the sticker from the layer's centre to a quarter of its size. The asserts below
        // expect it near (75, 50), a quarter of the 300x200 picture, and the old centre (150, 100)
        // gray again.
        drag(layer, x, y, x / 2, y / 2);
        screen.findViewById(R.id.top_bar_right_image).performClick();
        // Unlike the text and graffiti tools, this tool finishes with a result instead of starting
        // the save screen.
        Screens.runUntil(screen::isFinishing);
        ShadowActivity result = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(result.getResultIntent().getStringExtra("Picture"));
        assertTrue(near(saved.getPixel(75, 50), Color.rgb(0xE5, 0x39, 0x35)));
        assertTrue(near(saved.getPixel(150, 100), GRAY));
        // receiveResult looks up the request code by the intent the hub started, so it must be the
        // same toolIntent that openTool recorded.
        shadowOf(hub).receiveResult(toolIntent, Activity.RESULT_OK, result.getResultIntent());
        assertTrue(hub.findViewById(R.id.qib_redo).isEnabled());
    }

    @Test
    public void strokeChangesThePictureAndTheEraserClearsIt() throws IOException {
        Bitmap stroke = graffitiPicture(false);
        // (150, 100) is the centre of the picture, on the row the stroke follows.
        assertTrue(near(stroke.getPixel(150, 100), Color.CYAN));
        // The stroke reaches the point where the finger lifts.
        assertTrue(near(stroke.getPixel(270, 100), Color.CYAN));
        // The eraser stroke runs along the same row, so the centre returns to gray.
        assertTrue(near(graffitiPicture(true).getPixel(150, 100), GRAY));
    }

    @Test
    public void graffitiSureWithNothingDrawnCloses() throws IOException {
        // Position 7 is expected to be the graffiti tool.
        PsGraffitiActivity screen = openTool(7);
        screen.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(screen.isFinishing());
        assertNull(Screens.nextStarted());
    }

    private Bitmap graffitiPicture(boolean erase) throws IOException {
        PsGraffitiActivity screen = openTool(7);
        View graffiti = screen.findViewById(R.id.graffiti);
        // Half the view's height gives the middle row, which the assertions read at y = 100 of the
        // 200-pixel picture.
        float y = graffiti.getHeight() / 2f;
        stroke(graffiti, y);
        if (erase) {
            // rb_graffiti2 switches to the eraser before the second stroke.
            screen.findViewById(R.id.rb_graffiti2).performClick();
            stroke(graffiti, y);
        }
        screen.findViewById(R.id.top_bar_right_image).performClick();
        return savedPicture();
    }

    /** Opens the hub on a gray 300x200 picture and taps the tool, as a user would. */
    private <T extends Activity> T openTool(int tool) throws IOException {
        // The same cache file is rewritten on every call, so each test starts from a plain gray
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gray.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        hub = Screens.launch(Screens.pickFromHome(R.id.qib5, new Intent().setData(Uri.fromFile(file))));
        RecyclerView tools = hub.findViewById(R.id.recycler_ps);
        tools.scrollToPosition(tool);
        // An item far down the list has no view holder until the scroll is laid out, so this waits
        // before tapping it.
        Screens.runUntil(() -> tools.findViewHolderForAdapterPosition(tool) != null);
        tools.findViewHolderForAdapterPosition(tool).itemView.findViewById(R.id.qib_item).performClick();
        // The tap only records the started intent; Screens.launch must start the tool itself.
        toolIntent = Screens.nextStarted();
        T screen = Screens.launch(toolIntent);
        // Makes the hub the tool's caller, as when the hub starts it for a result.
        shadowOf(screen).setCallingActivity(hub.getComponentName());
        ImageView image = screen.findViewById(R.id.image);
        // Drags and strokes are placed from view sizes, so the picture must be loaded and laid out
        // before any touch.
        Screens.runUntil(() -> image.getDrawable() != null && image.getWidth() > 0);
        return screen;
    }

    private static void clickFirstItem(RecyclerView list) {
        Screens.runUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
    }

    private static Bitmap savedPicture() {
        // A one-slot array lets the lambda store the intent it polls.
        Intent[] next = new Intent[1];
        Screens.runUntil(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(PsSaveActivity.class.getName(), next[0].getComponent().getClassName());
        // The hub waits for the tool, so the save screen's result goes on to the hub.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        return BitmapFactory.decodeFile(next[0].getStringExtra("Picture"));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        // All four events share one timestamp; the two moves pass through the midpoint, so the
        // tool sees a path rather than a jump.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** A finger across the view's width, moved once at the middle and lifted at the right edge. */
    private static void stroke(View view, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        // The finger lifts at x = width, just past the last column; the test checks that the
        // stroke still reaches (270, 100).
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }

    private static boolean near(int pixel, int color) {
        // Sums the absolute red, green and blue differences and ignores alpha. For example, (140,
        // 120, 120) against GRAY gives 12 + 8 + 8 = 28, which is under 40, so it counts as near.
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }
}
