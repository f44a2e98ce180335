/*
 * Wraps a file path in a FileProvider content URI under the authority packageName plus
 * ".fileprovider", then sends it as an image through a chooser.
 */
package com.melvozo.camera.puzzle.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareHelper {

    /** Offers the picture file to other apps through the system share sheet. */
    public static void sharePicture(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // The receiving app can read the content URI only through this grant.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
