// Stand-in for MagicShow's MaskShapeView (com.zero.magicshow), which is not served.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaskShapeView extends ImageView {

    public MaskShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaskShape(Bitmap mask) {
    }
}
