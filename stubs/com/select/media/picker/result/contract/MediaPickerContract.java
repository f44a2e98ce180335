// Stand-in for the media picker's contract (com.select.media.picker), which is not served: picks
// one image through the system's pick screen and hands back a readable file path.
package com.select.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import com.select.media.picker.model.MediaPickerParameter;
import com.select.media.picker.result.MediaPickerResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private int requestCode;
    private Context context;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        requestCode = input.getRequestCode();
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return new MediaPickerResult(requestCode, null);
        }
        return new MediaPickerResult(requestCode, toPath(uri));
    }

    /** A file Uri is already a path; other content is copied into the cache, null if unreadable. */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            ByteStreamsKt.copyTo(in, out, 8192);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
