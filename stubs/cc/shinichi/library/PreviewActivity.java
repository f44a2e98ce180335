// Stand-in for ImagePreview's full-screen view (cc.shinichi.library is not served): the picture
// fitted to a black screen and, when asked for, a download button that copies it into the album
// folder.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melvozo.camera.puzzle.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PreviewActivity extends Activity {
    static final String EXTRA_IMAGE = "image";
    static final String EXTRA_DOWNLOAD = "download";
    static final String EXTRA_CLOSE_ON_CLICK = "closeOnClick";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one picture comes through the intent, while ImagePreview can take a list and swipe
        // between its pictures.
        String image = getIntent().getStringExtra(EXTRA_IMAGE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // The view is a plain ImageView here, so it cannot be pinched or dragged, unlike
        // ImagePreview's viewer, which zooms.
        ImageView picture = new ImageView(this);
        Glide.with(this).load(image).into(picture);
        if (getIntent().getBooleanExtra(EXTRA_CLOSE_ON_CLICK, false)) {
            picture.setOnClickListener(v -> finish());
        }
        root.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getIntent().getBooleanExtra(EXTRA_DOWNLOAD, false)) {
            Button download = new Button(this);
            download.setText("下载");
            download.setOnClickListener(v -> download(image));
            root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        setContentView(root);
    }

    /** Loads the whole picture and writes it as a PNG into the album folder. */
    private void download(String image) {
        new Thread(() -> {
            String message = "已保存到相册";
            try {
                Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(image).submit().get();
                File dir = new File(App.getInstance().getImgPath());
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                message = "保存失败";
            }
            String text = message;
            runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
