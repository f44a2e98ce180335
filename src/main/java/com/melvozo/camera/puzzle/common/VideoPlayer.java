/*
 * Shows one video whose title and url come from Intent extras written by start(), under a top bar
 * whose back button closes the screen. initData passes the url to the player, attaches a
 * controller carrying the same title, then starts playback. onStop and onDestroy both make the
 * f_2.a().b() call, and back presses are routed by the player's e() check.
 */
package com.melvozo.camera.puzzle.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvozo.camera.puzzle.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;
import com.video.playerplug.TxVideoPlayerController;
import com.video.playerplug.f_2;

import picture.hua.camera.puzzle.R;

/**
 * 视频播放
 */
public class VideoPlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Launching through this keeps the "title" and "url" keys in step with the ones initPlayer
     * reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoPlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // 设置播放类型
        videoPlayer.setPlayerType(222);

        // 设置播放地址
        videoPlayer.l(url, null);

        // 设置播放控制器
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        // 设置视频标题
        controller.setTitle(title);
        // The controller is attached before start(), so it is in place when playback begins.
        videoPlayer.setController(controller);
        // 开始播放
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        f_2.a().b();
    }

    @Override
    protected void handleBackPressed() {
        // When e() returns true the press goes to a() and the activity stays open; otherwise the
        // base back handling runs.
        if (videoPlayer != null && videoPlayer.e()) {
            videoPlayer.a();
        } else {
            super.handleBackPressed();
        }
    }
}
