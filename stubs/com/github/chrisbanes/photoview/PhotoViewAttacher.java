// Stand-in for PhotoView's attacher (PhotoView is not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView view;

    PhotoViewAttacher(ImageView view) {
        this.view = view;
    }

    /** Back to the whole picture, fitted to the view. */
    public void n0() {
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
