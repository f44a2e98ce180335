// Stand-in for the media plug-in picker's contract (com.select.mediaplug), which is not served:
// picks images through the system's picker and hands back readable file paths, at most the
// request's max count.
package com.select.mediaplug;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.io.ByteStreamsKt;

public class PickerMediaContract extends ActivityResultContract<PickerMediaRequest, PickerMediaResult> {
    private Context context;
    private int maxCount;

    @Override
    public Intent createIntent(Context context, PickerMediaRequest input) {
        this.context = context.getApplicationContext();
        maxCount = input.getMaxCount();
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaItem> items = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new PickerMediaResult(items);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && intent.getData() != null) {
            uris.add(intent.getData());
        }
        for (Uri uri : uris.subList(0, Math.min(maxCount, uris.size()))) {
            String path = toPath(uri, items.size());
            if (path != null) {
                items.add(new MediaItem(path));
            }
        }
        return new PickerMediaResult(items);
    }

    /** A file Uri is already a path; other content is copied into the cache, null if unreadable. */
    private String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            ByteStreamsKt.copyTo(in, out, 8192);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
