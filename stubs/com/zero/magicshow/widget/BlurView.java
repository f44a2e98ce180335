// Stand-in for MagicShow's BlurView (com.zero.magicshow), which is not served.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BlurView extends ImageView {
    private Bitmap imageBitmap;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setBlur(float blur) {
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
