/*
 * Runs three home tools end to end on real bitmaps, with native graphics so pixels are really
 * drawn: the camera with a filter, a two-photo jigsaw layout, and the cut-out tool. Each test
 * writes solid-colour PNGs to the app's files directory, opens the tool from a home button through
 * the ad gate, and reads back the picture the save screen receives as a file path. The camera
 * takes its frame from the static CameraDevice.framePath, which is set before the capture test and
 * cleared after it.
 */
package com.melvozo.camera.puzzle.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.MainActivity;
import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.ui.second.CameraActivity;
import com.melvozo.camera.puzzle.ui.second.JigsawModelActivity;
import com.melvozo.camera.puzzle.ui.second.MattingActivity;
import com.melvozo.camera.puzzle.ui.second.PsSaveActivity;
import com.melvozo.camera.puzzle.util.CameraDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** A 200x200 photo of one colour, with a centre square of another. */
    private File photo(String name, int colour, int centre) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // A 100 by 100 block written at (50, 50) with stride 100 covers pixels 50 to 149 on each
        // axis, so (100, 100) has the centre colour and (2, 2) the outer colour.
        int[] square = new int[100 * 100];
        Arrays.fill(square, centre);
        bitmap.setPixels(square, 0, 100, 50, 50, 100, 100);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the pixels read back are exactly
            // the colours the assertions compare.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the home button and returns the screen it opens after the ad gate. */
    private <T extends Activity> T openFromHome(int button, Class<T> screen) {
        main = Screens.launch(new Intent(app, MainActivity.class));
        main.findViewById(button).performClick();
        Intent[] next = {null};
        Screens.runUntil(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        // The started intent is only recorded, so it is launched here to get the tool screen
        // itself.
        return Screens.launch(next[0]);
    }

    /** Runs until the save screen is started and returns the picture it is given. */
    private static Bitmap saved() {
        Intent[] next = {null};
        Screens.runUntil(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(PsSaveActivity.class.getName(), next[0].getComponent().getClassName());
        return BitmapFactory.decodeFile(next[0].getStringExtra("Picture"));
    }

    @Test
    public void capturedFrameCarriesTheFilter() throws IOException {
        CameraDevice.framePath = photo("frame.png", Color.RED, Color.RED).getPath();
        CameraActivity camera = openFromHome(R.id.qib1, CameraActivity.class);
        RecyclerView filters = camera.findViewById(R.id.rv_filter);
        // The first entry after the original: black and white.
        filters.findViewHolderForAdapterPosition(0).itemView.performClick();
        camera.findViewById(R.id.btn_shutter).performClick();
        // The frame is solid red, so after the black-and-white filter the centre must no longer be
        // red and must have equal red and green channels, as any grey does.
        int pixel = saved().getPixel(100, 100);
        assertNotEquals(Color.RED, pixel);
        assertEquals(Color.red(pixel), Color.green(pixel));
        // This clears the static so later tests do not capture this frame.
        CameraDevice.framePath = null;
    }

    @Test
    public void twoPieceLayoutPutsBothPhotosSideBySide() throws IOException {
        JigsawModelActivity jigsaw = openFromHome(R.id.qib2, JigsawModelActivity.class);
        RecyclerView layouts = jigsaw.findViewById(R.id.rv_model);
        // Position 1 is expected to be the two-piece layout. Choosing it makes the screen ask for
        // one ACTION_PICK per piece, and these are answered with red, then blue.
        layouts.findViewHolderForAdapterPosition(1).itemView.performClick();
        for (File photo : new File[]{photo("a.png", Color.RED, Color.RED), photo("b.png", Color.BLUE, Color.BLUE)}) {
            ShadowActivity.IntentForResult pick = shadowOf(jigsaw).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(jigsaw).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        // Drains intents left over from launching and picking, so saved() sees only the save
        // screen.
        while (Screens.nextStarted() != null) {
        }
        jigsaw.findViewById(R.id.top_bar_right_image).performClick();
        Bitmap picture = saved();
        int w = picture.getWidth(), h = picture.getHeight();
        // Side by side means the point a quarter across is the first photo and the point three
        // quarters across is the second, both at mid height.
        assertEquals(Color.RED, picture.getPixel(w / 4, h / 2));
        assertEquals(Color.BLUE, picture.getPixel(w * 3 / 4, h / 2));
    }

    @Test
    public void cutOutMakesTheBorderTransparentAndKeepsTheSubject() throws Exception {
        // The photo is white with a green centre, so border and subject can be told apart.
        Intent matting = Screens.pickFromHome(R.id.qib6, new Intent().setData(Uri.fromFile(photo("c.png", Color.WHITE, Color.GREEN))));
        assertEquals(MattingActivity.class.getName(), matting.getComponent().getClassName());

        Screens.launch(matting).findViewById(R.id.top_bar_right_image).performClick();
        Bitmap picture = saved();
        int w = picture.getWidth(), h = picture.getHeight();
        // Alpha 0 near the corner shows the white border was removed, while the green centre keeps
        // its exact colour.
        assertEquals(0, Color.alpha(picture.getPixel(2, 2)));
        assertEquals(Color.GREEN, picture.getPixel(w / 2, h / 2));
    }
}
