// Stand-in for MagicShow's CropImageView (com.zero.magicshow), which is not served.
package com.zero.magicshow.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixed) {
    }

    public void setAspectRatio(int x, int y) {
    }

    public Bitmap getCroppedImage() {
        return bitmap;
    }
}
