// Stand-in for PhotoMovie's renderer and recorder (com.hw.photomovie), which is not served: each
// photo is drawn through the filter into one still, shown for SECONDS_PER_PHOTO seconds, and the
// stills and the music (an MP3 file) are written as a Motion-JPEG AVI file.
package com.hw.photomovie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import com.hw.photomovie.e.b;
import com.hw.photomovie.f.d_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovieRecorder {
    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;
    public static final int SECONDS_PER_PHOTO = 3;

    private final List<b> photos;
    private final d_2 filter;
    private final String musicPath;
    private final long musicDuration;

    /** filter and musicPath may be null; musicDuration is the music's length in milliseconds. */
    public MovieRecorder(List<b> photos, d_2 filter, String musicPath, long musicDuration) {
        this.photos = photos;
        this.filter = filter;
        this.musicPath = musicPath;
        this.musicDuration = musicDuration;
    }

    /**
     * The whole file is built in memory as one fixed JPEG still per photo and the MP3 bytes copied
     * in undecoded. PhotoMovie renders the photos with OpenGL, moving them and blending
     * transitions between them, and encodes through MediaCodec.
     */
    public void record(File file) throws IOException {
        List<byte[]> frames = new ArrayList<>();
        int maxFrame = 0;
        for (b photo : photos) {
            frames.add(render(photo));
            maxFrame = Math.max(maxFrame, frames.get(frames.size() - 1).length);
        }
        boolean withMusic = musicPath != null && musicDuration > 0;
        int audioRate = 0;
        int audioChunk = 0;

        // Each still is followed by the music that plays while it shows.
        ByteArrayOutputStream movi = new ByteArrayOutputStream();
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        int audioLength = 0;
        try (InputStream music = withMusic ? new BufferedInputStream(new FileInputStream(musicPath)) : null) {
            if (music != null) {
                audioRate = (int) ((new File(musicPath).length() - skipTag(music)) * 1000 / musicDuration);
                audioChunk = audioRate * SECONDS_PER_PHOTO;
            }
            for (byte[] frame : frames) {
                indexEntry(index, "00dc", movi.size() + 4, frame.length);
                chunk(movi, "00dc", frame);
                byte[] audio = music == null ? new byte[0] : readUpTo(music, audioChunk);
                if (audio.length > 0) {
                    indexEntry(index, "01wb", movi.size() + 4, audio.length);
                    chunk(movi, "01wb", audio);
                    audioLength += audio.length;
                }
            }
        }

        ByteArrayOutputStream hdrl = new ByteArrayOutputStream();
        ByteArrayOutputStream avih = new ByteArrayOutputStream();
        int[] avihValues = {SECONDS_PER_PHOTO * 1000000, maxFrame / SECONDS_PER_PHOTO + audioRate, 0,
                0x110, frames.size(), 0, withMusic ? 2 : 1, Math.max(maxFrame, audioChunk), WIDTH, HEIGHT, 0, 0, 0, 0};
        for (int value : avihValues) {
            int32(avih, value);
        }
        chunk(hdrl, "avih", avih.toByteArray());
        ByteArrayOutputStream bitmapInfo = new ByteArrayOutputStream();
        int32(bitmapInfo, 40);
        int32(bitmapInfo, WIDTH);
        int32(bitmapInfo, HEIGHT);
        int16(bitmapInfo, 1);
        int16(bitmapInfo, 24);
        fourcc(bitmapInfo, "MJPG");
        int32(bitmapInfo, WIDTH * HEIGHT * 3);
        for (int i = 0; i < 4; i++) {
            int32(bitmapInfo, 0);
        }
        streamList(hdrl, "vids", "MJPG", SECONDS_PER_PHOTO, 1, frames.size(), maxFrame, 0, bitmapInfo.toByteArray());
        if (withMusic) {
            ByteArrayOutputStream waveFormat = new ByteArrayOutputStream();
            int16(waveFormat, 0x55);
            int16(waveFormat, 2);
            int32(waveFormat, 44100);
            int32(waveFormat, audioRate);
            int16(waveFormat, 1);
            int16(waveFormat, 0);
            int16(waveFormat, 0);
            streamList(hdrl, "auds", "\0\0\0\0", 1, audioRate, audioLength, audioChunk, 1, waveFormat.toByteArray());
        }

        ByteArrayOutputStream avi = new ByteArrayOutputStream();
        list(avi, "hdrl", hdrl.toByteArray());
        list(avi, "movi", movi.toByteArray());
        chunk(avi, "idx1", index.toByteArray());
        try (FileOutputStream out = new FileOutputStream(file)) {
            ByteArrayOutputStream riff = new ByteArrayOutputStream();
            fourcc(riff, "RIFF");
            int32(riff, avi.size() + 4);
            fourcc(riff, "AVI ");
            riff.writeTo(out);
            avi.writeTo(out);
        }
    }

    /** The photo fitted into the frame on black, through the filter, as a JPEG. */
    private byte[] render(b photo) {
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.e(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= WIDTH || options.outHeight / (options.inSampleSize * 2) >= HEIGHT) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap picture = BitmapFactory.decodeFile(photo.e(), options);
        if (picture != null) {
            float scale = Math.min((float) WIDTH / picture.getWidth(), (float) HEIGHT / picture.getHeight());
            float left = (WIDTH - picture.getWidth() * scale) / 2;
            float top = (HEIGHT - picture.getHeight() * scale) / 2;
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            if (filter != null) {
                // The filter is a colour matrix applied to the decoded pixels here, while
                // PhotoMovie's filters run as OpenGL shaders.
                paint.setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
            }
            canvas.drawBitmap(picture, null, new RectF(left, top, WIDTH - left, HEIGHT - top), paint);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** Skips the ID3v2 tag (title, cover...) that may lead the MP3 data; returns its length. */
    private static int skipTag(InputStream in) throws IOException {
        in.mark(10);
        byte[] header = readUpTo(in, 10);
        if (header.length < 10 || header[0] != 'I' || header[1] != 'D' || header[2] != '3') {
            in.reset();
            return 0;
        }
        int size = (header[6] & 0x7f) << 21 | (header[7] & 0x7f) << 14 | (header[8] & 0x7f) << 7 | header[9] & 0x7f;
        return 10 + readUpTo(in, size).length;
    }

    private static byte[] readUpTo(InputStream in, int count) throws IOException {
        byte[] buffer = new byte[count];
        int read = 0;
        for (int n; read < count && (n = in.read(buffer, read, count - read)) > 0; ) {
            read += n;
        }
        return Arrays.copyOf(buffer, read);
    }

    private static void streamList(ByteArrayOutputStream out, String type, String handler, int scale, int rate,
                                   int length, int bufferSize, int sampleSize, byte[] format) {
        ByteArrayOutputStream strh = new ByteArrayOutputStream();
        fourcc(strh, type);
        fourcc(strh, handler);
        for (int value : new int[]{0, 0, 0, scale, rate, 0, length, bufferSize, -1, sampleSize, 0, 0}) {
            int32(strh, value);
        }
        ByteArrayOutputStream strl = new ByteArrayOutputStream();
        chunk(strl, "strh", strh.toByteArray());
        chunk(strl, "strf", format);
        list(out, "strl", strl.toByteArray());
    }

    private static void indexEntry(ByteArrayOutputStream index, String id, int offset, int size) {
        fourcc(index, id);
        int32(index, 0x10);
        int32(index, offset);
        int32(index, size);
    }

    private static void list(ByteArrayOutputStream out, String type, byte[] body) {
        fourcc(out, "LIST");
        int32(out, body.length + 4);
        fourcc(out, type);
        out.write(body, 0, body.length);
    }

    private static void chunk(ByteArrayOutputStream out, String id, byte[] data) {
        fourcc(out, id);
        int32(out, data.length);
        out.write(data, 0, data.length);
        if (data.length % 2 == 1) {
            out.write(0);
        }
    }

    private static void fourcc(ByteArrayOutputStream out, String id) {
        out.write(id.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
    }

    private static void int32(ByteArrayOutputStream out, int value) {
        int16(out, value);
        int16(out, value >>> 16);
    }

    private static void int16(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >>> 8);
    }
}
