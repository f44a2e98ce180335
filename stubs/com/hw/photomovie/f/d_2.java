// Stand-in for PhotoMovie's filter base (com.hw.photomovie), which is not served: a filter is a
// colour matrix that the recorder stand-in draws each photo through.
package com.hw.photomovie.f;

import android.graphics.ColorMatrix;

public class d_2 {
    protected final ColorMatrix matrix = new ColorMatrix();

    public ColorMatrix getColorMatrix() {
        return matrix;
    }
}
