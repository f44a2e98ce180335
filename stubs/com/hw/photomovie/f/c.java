// Stand-in for PhotoMovie's grey filter (com.hw.photomovie), which is not served.
package com.hw.photomovie.f;

public class c extends d_2 {
    public c() {
        matrix.setSaturation(0);
    }
}
