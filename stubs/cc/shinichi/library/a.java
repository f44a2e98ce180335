// Stand-in for ImagePreview (cc.shinichi.library.a), which is not served: l() is the shared
// builder; F gives the context, G the picture, H whether the download button shows, I whether a
// tap on the picture closes the view; J opens the full-screen view (PreviewActivity).
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

public class a {
    private static final a instance = new a();
    private Context context;
    private String image;
    private boolean download;
    private boolean closeOnClick;

    public static a l() {
        return instance;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String image) {
        this.image = image;
        return this;
    }

    public a H(boolean value) {
        download = value;
        return this;
    }

    public a I(boolean value) {
        closeOnClick = value;
        return this;
    }

    public void J() {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putExtra(PreviewActivity.EXTRA_IMAGE, image)
                .putExtra(PreviewActivity.EXTRA_DOWNLOAD, download)
                .putExtra(PreviewActivity.EXTRA_CLOSE_ON_CLICK, closeOnClick));
        // The shared builder keeps no screen alive.
        context = null;
    }
}
