// Stand-in for the video player plug-in (com.video.playerplug), which is not served: plays a url
// through android.media.MediaPlayer on a SurfaceView, under a controller, inline or full screen.
package com.video.playerplug;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    /** Holds the surface and the controller; moves to the window's content when full screen. */
    private final FrameLayout container;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    /** The surface while it exists. */
    private SurfaceHolder surface;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Picks the decoding engine; this stand-in has only android.media.MediaPlayer. */
    public void setPlayerType(int playerType) {
    }

    /** Sets the url to play and the request headers. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the url and plays it once prepared; this becomes the manager's current player. */
    public void start() {
        f_2.a().setCurrent(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            resume();
        });
        mediaPlayer.setOnCompletionListener(mp -> controller.update());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        if (surface != null) {
            mediaPlayer.setDisplay(surface);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            release();
        }
    }

    boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Plays on once prepared; after a release, starts over. */
    void resume() {
        if (mediaPlayer == null) {
            start();
        } else if (prepared) {
            mediaPlayer.start();
            controller.update();
        }
    }

    void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        controller.update();
    }

    /** Whether the player is full screen. */
    public boolean e() {
        return fullScreen;
    }

    /** Shows the player over the whole window. */
    void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        removeView(container);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
        controller.update();
    }

    /** Leaves full screen. */
    public void a() {
        if (!fullScreen) {
            return;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        controller.update();
    }

    /** Stops playing and frees the MediaPlayer. */
    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
        controller.update();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
