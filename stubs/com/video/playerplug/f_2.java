// Stand-in for the video player plug-in's manager (com.video.playerplug), which is not served:
// keeps the player that plays now, so one call can release it.
package com.video.playerplug;

public class f_2 {
    private static final f_2 instance = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return instance;
    }

    /** The player that starts now; the one before it is released. */
    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /** Releases the current player. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
