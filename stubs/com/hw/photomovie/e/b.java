// Stand-in for PhotoMovie's photo data (com.hw.photomovie), which is not served.
package com.hw.photomovie.e;

public class b {
    private final String path;

    public b(String path) {
        this.path = path;
    }

    /** The photo's path. */
    public String e() {
        return path;
    }
}
