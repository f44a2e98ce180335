// Stand-in for the video player plug-in (com.video.playerplug), which is not served.
package com.video.playerplug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
    }

    /** Sets the url to play and the request headers. */
    public void l(String url, Map<String, String> headers) {
    }

    public void setController(TxVideoPlayerController controller) {
    }

    public void start() {
    }

    /** Whether the player is full screen. */
    public boolean e() {
        return false;
    }

    /** Leaves full screen. */
    public void a() {
    }
}
