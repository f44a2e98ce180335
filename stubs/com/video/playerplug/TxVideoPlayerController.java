// Stand-in for the video player plug-in's controller (com.video.playerplug), which is not served.
package com.video.playerplug;

import android.content.Context;
import android.widget.FrameLayout;

public class TxVideoPlayerController extends FrameLayout {

    public TxVideoPlayerController(Context context) {
        super(context);
    }

    public void setTitle(String title) {
    }
}
