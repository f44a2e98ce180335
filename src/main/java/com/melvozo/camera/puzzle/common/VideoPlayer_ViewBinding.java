/*
 * Looks up the video screen's three views in the inflated layout and stores them in the activity's
 * fields; each lookup fails, naming the quoted field, if the id is missing or the view has another
 * type.
 */
package com.melvozo.camera.puzzle.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import picture.hua.camera.puzzle.R;

/**
 * 视频播放界面的视图绑定
 */
public class VideoPlayer_ViewBinding implements Unbinder {
    @UiThread
    public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    /**
     * No click listeners were attached by this binding, so there is nothing to detach here.
     */
    @Override
    public void unbind() {
    }

}
