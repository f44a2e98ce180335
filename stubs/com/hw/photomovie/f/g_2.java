// Stand-in for PhotoMovie's snow filter (com.hw.photomovie), which is not served: the photo
// washed towards white.
package com.hw.photomovie.f;

public class g_2 extends d_2 {
    public g_2() {
        matrix.set(new float[]{0.7f, 0, 0, 0, 76, 0, 0.7f, 0, 0, 76, 0, 0, 0.7f, 0, 76, 0, 0, 0, 1, 0});
    }
}
