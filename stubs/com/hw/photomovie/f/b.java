// Stand-in for PhotoMovie's cameo filter (com.hw.photomovie), which is not served: a hard
// bronze-toned monochrome.
package com.hw.photomovie.f;

import android.graphics.ColorMatrix;

public class b extends d_2 {
    public b() {
        matrix.setSaturation(0);
        matrix.postConcat(new ColorMatrix(new float[]{1.6f, 0, 0, 0, -50, 0, 1.4f, 0, 0, -60, 0, 0, 1.1f, 0, -70, 0, 0, 0, 1, 0}));
    }
}
