// Stand-in for PhotoMovie's watercolour filter (com.hw.photomovie), which is not served: soft,
// light and more colourful.
package com.hw.photomovie.f;

import android.graphics.ColorMatrix;

public class e_2 extends d_2 {
    public e_2() {
        matrix.setSaturation(1.4f);
        matrix.postConcat(new ColorMatrix(new float[]{0.8f, 0, 0, 0, 45, 0, 0.8f, 0, 0, 45, 0, 0, 0.8f, 0, 45, 0, 0, 0, 1, 0}));
    }
}
