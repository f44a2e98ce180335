package com.melvozo.camera.puzzle.util;

import android.graphics.Bitmap;

import com.melvozo.camera.puzzle.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picture.hua.camera.puzzle.R;

public class ArticleFileUtil {
    /** The picture handed from the home picker to MattingActivity. */
    public static Bitmap mattingBitmap;

    /** Sticker drawables for the sticker tool. */
    public static List<Integer> getStickerList() {
        return new ArrayList<>(Arrays.asList(R.drawable.ic_sticker01, R.drawable.ic_sticker02,
                R.drawable.ic_sticker03, R.drawable.ic_sticker04));
    }

    /** The text of a bundled asset file, or null when it cannot be read. */
    public static String read(String filePath) {
        try (InputStream in = App.getInstance().getAssets().open(filePath)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
