// Stand-in for PhotoView (com.github.chrisbanes.photoview), which is not served: an image view
// that shows the whole picture, fitted to the view.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }
}
