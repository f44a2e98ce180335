/*
 * Robolectric tests that drive the photo editors end to end: a picture is handed to the home
 * screen through Screens.pickFromHome, the editor it starts is launched, an edit is chosen and the
 * top bar's sure button finishes the screen. Each test then follows the intent started next to the
 * save or preview screen and checks the resulting picture's pixels or size, the result code or the
 * shared stream. photo() writes a red 200x200 PNG for a test to use, and clickSure is the common
 * finish step. The last test covers a missing picture and one that cannot be decoded.
 */
package com.melvozo.camera.puzzle.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.App;
import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.ui.second.PsActivity;
import com.melvozo.camera.puzzle.ui.second.PsCropActivity;
import com.melvozo.camera.puzzle.ui.second.PsFilterActivity;
import com.melvozo.camera.puzzle.ui.second.PreviewImgActivity;
import com.melvozo.camera.puzzle.ui.second.PsSaveActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {
    /**
     * The application Robolectric provides; it supplies the files directory, the content resolver
     * and the context for the intents built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A red 200x200 photo on the device. */
    private File photo() throws IOException {
        // A solid colour makes every pixel predictable, so the checks can read a single pixel such
        // as the centre at (100, 100).
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The name is fixed, so a second call in one test overwrites the same file.
        File file = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the red read back later is exactly Color.RED.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void clickSure(Activity screen) {
        // The top bar's right image is the confirm button on these editor screens.
        screen.findViewById(R.id.top_bar_right_image).performClick();
        // Running until the screen is finishing means its result and any intent it started are in
        // place before the test reads them.
        Screens.runUntil(screen::isFinishing);
    }

    @Test
    public void filterFromHomeEndsAsAFilteredFileInTheAlbum() throws Exception {
        // A content Uri rather than a file, so the editor has to read the picture through the
        // ContentResolver; the shadow resolver serves the stream registered on the next line.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(photo()));
        // Home's qib3 button takes the picked picture to the filter editor; the returned intent is
        // the one home started.
        Intent editor = Screens.pickFromHome(R.id.qib3, new Intent().setData(uri));
        assertEquals(PsFilterActivity.class.getName(), editor.getComponent().getClassName());

        PsFilterActivity filter = Screens.launch(editor);
        ImageView image = filter.findViewById(R.id.image);
        // The picture appears in the view after launch, so the test waits for a drawable before
        // tapping a filter.
        Screens.runUntil(() -> image.getDrawable() != null);
        RecyclerView list = filter.findViewById(R.id.rv_filter);
        // The checks below require the filtered centre pixel to differ from red and to have equal
        // red and green channels.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        clickSure(filter);

        // Launched from home with no calling activity, the filter screen starts the save screen
        // instead of returning a result, unlike the third test.
        PsSaveActivity save = Screens.launch(Screens.nextStarted());
        save.findViewById(R.id.btn_save).performClick();
        // The saved copy is looked up in App's image directory under the file name of the save
        // screen's picture.
        File saved = new File(App.getInstance().getImgPath(), new File(save.getPicturePath()).getName());
        int pixel = BitmapFactory.decodeFile(saved.getPath()).getPixel(100, 100);
        assertNotEquals(Color.RED, pixel);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
    }

    @Test
    public void cropFromHomeGivesTheChosenRatio() throws Exception {
        // This time the picture comes as a file Uri.
        Intent editor = Screens.pickFromHome(R.id.qib4, new Intent().setData(Uri.fromFile(photo())));
        assertEquals(PsCropActivity.class.getName(), editor.getComponent().getClassName());

        PsCropActivity crop = Screens.launch(editor);
        ImageView image = crop.findViewById(R.id.crop_image);
        Screens.runUntil(() -> image.getDrawable() != null);
        // From the checks below, this ratio crops the 200x200 photo to 200 wide by 150 high: the
        // full width kept at 4:3.
        crop.findViewById(R.id.rb_crop3).performClick();
        clickSure(crop);

        Intent save = Screens.nextStarted();
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        // The crop screen passes the cropped file's path to the save screen in the "Picture"
        // extra.
        Bitmap cropped = BitmapFactory.decodeFile(save.getStringExtra("Picture"));
        assertEquals(200, cropped.getWidth());
        assertEquals(150, cropped.getHeight());
    }

    @Test
    public void filterReturnsThePictureToAWaitingScreen() throws Exception {
        ActivityController<PsFilterActivity> controller = Robolectric.buildActivity(PsFilterActivity.class,
                PsFilterActivity.Companion.createIntent(app, photo().getPath()));
        // The calling activity is set before setup, so the filter screen sees that PsActivity
        // started it for a result.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(app, PsActivity.class));
        PsFilterActivity filter = controller.setup().get();
        ImageView image = filter.findViewById(R.id.image);
        Screens.runUntil(() -> image.getDrawable() != null);
        // Sure is pressed without choosing any filter.
        clickSure(filter);

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The result intent carries the path of a file that exists.
        assertTrue(new File(shadowOf(filter).getResultIntent().getStringExtra("Picture")).isFile());
        // A null here shows that no further screen was started: the picture goes back only as the
        // result.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void savedPictureOpensThePreviewThatSharesIt() throws Exception {
        File picture = photo();
        // The save screen is opened directly on the file's path.
        PsSaveActivity save = Screens.launch(PsSaveActivity.Companion.createIntent(app, picture.getPath()));
        // Tapping the saved image opens the preview screen.
        save.findViewById(R.id.image).performClick();
        PreviewImgActivity preview = Screens.launch(Screens.nextStarted());
        ImageView photoView = preview.findViewById(R.id.photo_view);
        Screens.runUntil(() -> photoView.getDrawable() != null);
        // The preview's top bar text starts a chooser that wraps an ACTION_SEND intent.
        preview.findViewById(R.id.top_bar_right_text).performClick();

        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Decoding the shared stream back to a red centre shows that the Uri carries the same
        // picture.
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertEquals(Color.RED, BitmapFactory.decodeStream(in).getPixel(100, 100));
        }
    }

    @Test
    public void noPictureClosesAndAnUnreadableOneShowsTheErrorTip() throws Exception {
        // Given no picture at all, the save screen finishes as soon as it is launched.
        assertTrue(Screens.launch(new Intent(app, PsSaveActivity.class)).isFinishing());

        // Decodes like a phone: no picture from a file that holds none.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A text file whose bytes are no image, so decoding it yields no bitmap.
        File text = new File(app.getFilesDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        Screens.launch(PsCropActivity.Companion.createIntent(app, text.getPath()));
        // The crop screen reports the unreadable file with a QMUITipDialog; the test waits for
        // that dialog to be the latest one shown.
        Screens.runUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
    }
}
