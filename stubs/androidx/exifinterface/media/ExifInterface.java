// Stand-in for androidx.exifinterface (not on Maven Central), which Glide reads a picture's
// orientation with; the framework's own ExifInterface does the work.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {
    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream in) throws IOException {
        exif = new android.media.ExifInterface(in);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
