// Stand-in for the video player plug-in's manager (com.video.playerplug), which is not served.
package com.video.playerplug;

public class f_2 {
    private static final f_2 instance = new f_2();

    public static f_2 a() {
        return instance;
    }

    /** Releases the current player. */
    public void b() {
    }
}
