// Stand-in for the video player plug-in's controller (com.video.playerplug), which is not served:
// a bar over the video with the title, play/pause and full screen.
package com.video.playerplug;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView titleView;
    private final Button playButton;
    private final Button fullScreenButton;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x80000000);
        titleView.setPadding(24, 16, 24, 16);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x80000000);
        playButton = new Button(context);
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.resume();
            }
        });
        bar.addView(playButton);
        fullScreenButton = new Button(context);
        fullScreenButton.setOnClickListener(v -> {
            if (player.e()) {
                player.a();
            } else {
                player.enterFullScreen();
            }
        });
        bar.addView(fullScreenButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
        update();
    }

    /** Shows the player's state on the buttons. */
    void update() {
        playButton.setText(player.isPlaying() ? "暂停" : "播放");
        fullScreenButton.setText(player.e() ? "退出全屏" : "全屏");
    }
}
