/*
 * Covers the memoir tab: albums stored as WorkModel rows listed ahead of an add tile, making an
 * album from picked photos, playing one, and cancelling a pick. openMemoir stores the main screen
 * and its list in fields that tap and addWithTitle use, so it must run before them. Adding goes
 * through a DialogAdd that takes a title, then a photo pick for result, then MakeAlbumActivity.
 * The new album is expected first in the list and written as a RIFF file.
 */
package com.melvozo.camera.puzzle.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.MainActivity;
import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.adapter.PhotoAdapter;
import com.melvozo.camera.puzzle.common.VideoPlayer;
import com.melvozo.camera.puzzle.model.WorkModel;
import com.melvozo.camera.puzzle.ui.second.MakeAlbumActivity;
import com.melvozo.camera.puzzle.view.DialogAdd;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemoirTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private RecyclerView list;

    /** Opens the memoir tab and waits for its list. */
    private void openMemoir() {
        main = Screens.launch(new Intent(app, MainActivity.class));
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        // Tab 2 was selected just above. The list exists only once that page is built, and the
        // next wait lasts until the add tile at the last position is bound.
        Screens.runUntil(() -> main.findViewById(R.id.recycler_home) != null);
        list = main.findViewById(R.id.recycler_home);
        Screens.runUntil(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
    }

    private void tap(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs whatever the click posted, such as showing the dialog that addWithTitle
        // reads right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add tile and types the title into the dialog it opens. */
    private Dialog addWithTitle(String title) {
        // The add tile is always the last item, after every saved album.
        tap(list.getAdapter().getItemCount() - 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogAdd && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_title)).setText(title);
        dialog.findViewById(R.id.tv_sure).performClick();
        return dialog;
    }

    private static void saveAlbum(String title, String path) {
        WorkModel album = new WorkModel();
        album.setTitle(title);
        album.setPath(path);
        // Each test saves its albums before openMemoir, so they are in place when the list is
        // first filled.
        album.save();
    }

    private File photo(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void albumMadeFromTwoPhotosComesFirstInTheList() throws Exception {
        saveAlbum("旧", "/sdcard/Movies/old.avi");
        openMemoir();
        addWithTitle("海边");
        // Confirming the dialog started a pick for result, and its intent is needed to deliver the
        // answer.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Uri content = Uri.parse("content://media/external/images/media/3");
        // A content Uri has no file behind it, so the resolver shadow is told to serve the blue
        // PNG's stream for it.
        shadowOf(app.getContentResolver()).registerInputStream(content, new FileInputStream(photo("b.png", Color.BLUE)));
        // The answer carries ClipData with a file Uri and a content Uri, so both kinds of picked
        // item are read.
        ClipData photos = ClipData.newRawUri("", Uri.fromFile(photo("a.png", Color.RED)));
        photos.addItem(new ClipData.Item(content));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        MakeAlbumActivity make = Screens.launch(Screens.nextStarted());
        RecyclerView pics = make.findViewById(R.id.rv_pic);
        // Both picked photos must reach the album screen.
        assertEquals(2, pics.getAdapter().getItemCount());

        make.findViewById(R.id.top_bar_right_text).performClick();
        Screens.runUntil(make::isFinishing);
        Screens.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && "海边".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString()));
        PhotoAdapter adapter = (PhotoAdapter) list.getAdapter();
        // There are three items: the new album, the old one, and the add tile.
        assertEquals(3, adapter.getItemCount());
        byte[] file = Files.readAllBytes(new File(adapter.getItem(0).getPath()).toPath());
        // The first four bytes of the written file must spell RIFF.
        assertEquals("RIFF", new String(file, 0, 4));
    }

    @Test
    public void tappingAnAlbumPlaysIt() {
        saveAlbum("旧", "/sdcard/Movies/old.avi");
        saveAlbum("生日", "/sdcard/Movies/birthday.avi");
        openMemoir();
        // Drains intents from launching, so the next intent is the one the tap starts.
        while (Screens.nextStarted() != null) {
        }
        // Position 0 must be the album saved last, as the title check below shows.
        tap(0);
        Intent player = Screens.nextStarted();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("生日", player.getStringExtra("title"));
        assertEquals("/sdcard/Movies/birthday.avi", player.getStringExtra("url"));
    }

    @Test
    public void cancelledPickLeavesTheListAsItWas() {
        saveAlbum("旧", "/sdcard/Movies/old.avi");
        openMemoir();
        Dialog dialog = addWithTitle("空");
        // The dialog closes once the title is confirmed, before the pick returns.
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        while (Screens.nextStarted() != null) {
        }
        // A cancelled result with no data intent must start nothing.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Screens.nextStarted());
        // Two items remain: the old album and the add tile.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("旧", ((PhotoAdapter) list.getAdapter()).getItem(0).getTitle());
    }
}
