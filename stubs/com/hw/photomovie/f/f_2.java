// Stand-in for PhotoMovie's look-up-table filter (com.hw.photomovie), which is not served: each
// table is a tint (red, green and blue gains and a lift).
package com.hw.photomovie.f;

public class f_2 extends d_2 {

    public f_2(b table) {
        matrix.set(new float[]{table.red, 0, 0, 0, table.lift, 0, table.green, 0, 0, table.lift,
                0, 0, table.blue, 0, table.lift, 0, 0, 0, 1, 0});
    }

    public enum b {
        A(1.1f, 1f, 0.75f, 10), B(0.9f, 1f, 1.15f, 15), C(1.15f, 1.05f, 0.85f, 0),
        D(1.1f, 0.85f, 1.05f, 0), E(0.85f, 0.9f, 0.95f, 35);

        final float red;
        final float green;
        final float blue;
        final float lift;

        b(float red, float green, float blue, float lift) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.lift = lift;
        }
    }
}
