// Stand-in for PhotoMovie's look-up-table filter (com.hw.photomovie), which is not served.
package com.hw.photomovie.f;

public class f_2 extends d_2 {
    private final b table;

    public f_2(b table) {
        this.table = table;
    }

    public enum b {
        A, B, C, D, E
    }
}
