/*
 * Runs the editing home screen: eight tool buttons, a two-tab switch between tip and hot video
 * lists, a two-column video grid and a feed ad. Taps on a tool or a video only record
 * pendingRequestCode or selectedVideo and call showAd. handlePendingAction, posted from
 * onFragmentReady, then opens the camera, the template screen, the image picker or the video
 * player. For picker tools the request code travels with the picker call and comes back in
 * onMediaPicked, which sends the first picked path to the matching editor.
 */
package com.melvozo.camera.puzzle.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.camera.puzzle.util.ArticleFileUtil;
import com.melvozo.camera.puzzle.util.BitmapUtils;
import com.melvozo.camera.puzzle.ad.AdFragment;
import com.melvozo.camera.puzzle.adapter.CheckAdapter;
import com.melvozo.camera.puzzle.adapter.VideoAdapter;
import com.melvozo.camera.puzzle.common.VideoPlayer;
import com.melvozo.camera.puzzle.model.VideoModel;
import com.melvozo.camera.puzzle.space.GridSpaceItemDecoration;
import com.melvozo.camera.puzzle.ui.second.CameraActivity;
import com.melvozo.camera.puzzle.ui.second.JigsawModelActivity;
import com.melvozo.camera.puzzle.ui.second.MaskActivity;
import com.melvozo.camera.puzzle.ui.second.MattingActivity;
import com.melvozo.camera.puzzle.ui.second.PsActivity;
import com.melvozo.camera.puzzle.ui.second.PsCropActivity;
import com.melvozo.camera.puzzle.ui.second.PsFilterActivity;
import com.melvozo.camera.puzzle.ui.second.PsMosaicActivity;
import com.melvozo.camera.puzzle.ui.second.SpaceActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.select.media.picker.model.MediaPickerParameter;
import com.select.media.picker.result.MediaPickerResult;
import com.select.media.picker.result.contract.MediaPickerContract;

import java.util.Arrays;

import picture.hua.camera.puzzle.R;

public class EditFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.checkList)
    RecyclerView checkList;

    /**
     * Registered in onAttach and launched only from handlePendingAction, with codes 3 to 8.
     */
    private ActivityResultLauncher<MediaPickerParameter> mediaPicker;
    /**
     * -1 means no tool is pending. Codes 1 and 2 open activities directly, and 3 to 8 go through
     * the image picker with the code as the request code.
     */
    private int pendingRequestCode = -1;
    /**
     * Tab positions 0 and 1 are the only ones loadVideos handles; a title added here would change
     * no list unless loadVideos gets a matching case.
     */
    private String[] tabTitles = {"技巧视频", "热门视频"};
    private CheckAdapter checkAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Video chosen in the grid, kept until handlePendingAction opens it or clears it.
     */
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        checkList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(tabTitles));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> onCheckItemClick(adapter, view, position));

        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // The first argument matches the grid's two spans; both spacings are 11dp converted to
        // pixels for this screen's density.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 11), QMUIDisplayHelper.dp2px(context, 11)));
        // The adapter starts without data; loadVideos(0) below fills it with the tip videos so the
        // first tab shows content at once.
        videoAdapter = new VideoAdapter(null);
        rv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));

        loadVideos(0);
    }

    // 处理等待中的操作
    @Override
    protected void onFragmentReady() {
        flFeed.post(() -> handlePendingAction());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // registerForActivityResult has to run before the fragment is created, which onAttach
        // satisfies; calling it later in the lifecycle throws IllegalStateException.
        super.onAttach(context);
        // 注册结果回调
        mediaPicker = registerForActivityResult(
                new MediaPickerContract(),
                this::onMediaPicked
        );
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7, R.id.qib8})
    public void onClick(View view) {
        // Each of qib1 to qib8 maps to the code with the same digit; the switch has no default, so
        // an unmatched id keeps the previous code but still shows the ad.
        switch (view.getId()) {
            case R.id.qib1:
                pendingRequestCode = 1;
                break;
            case R.id.qib2:
                pendingRequestCode = 2;
                break;
            case R.id.qib3:
                pendingRequestCode = 3;
                break;
            case R.id.qib4:
                pendingRequestCode = 4;
                break;
            case R.id.qib5:
                pendingRequestCode = 5;
                break;
            case R.id.qib6:
                pendingRequestCode = 6;
                break;
            case R.id.qib7:
                pendingRequestCode = 7;
                break;
            case R.id.qib8:
                pendingRequestCode = 8;
                break;
        }
        showAd();
    }

    // ======== 私有方法 ========
    private void onCheckItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tab highlight is updated before the list swap; position is the tab index that
        // loadVideos switches on.
        checkAdapter.setSelectedPosition(position);
        loadVideos(position);
    }

    private void onVideoItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItem reads the adapter's current list, so after a tab switch the same position refers
        // to the new tab's video.
        selectedVideo = videoAdapter.getItem(position);
        showAd();
    }

    // 处理可能的操作
    private void handlePendingAction() {
        // A pending tool code wins over a selected video: when both are set, only the tool opens
        // and the video is dropped by the reset below.
        if (pendingRequestCode != -1) {
            if (pendingRequestCode == 1) {
                startActivity(new Intent(context, CameraActivity.class));
            } else if (pendingRequestCode == 2) {
                startActivity(new Intent(context, JigsawModelActivity.class));
            } else {
                // The pending code becomes the picker's request code so onMediaPicked can tell
                // which tool asked; for example, tapping qib4 sends 4 and the result opens
                // PsCropActivity.
                mediaPicker.launch(
                        new MediaPickerParameter().image()
                                .requestCode(pendingRequestCode)
                );
            }
        } else if (selectedVideo != null) {
            VideoPlayer.start(context,
                    selectedVideo.title,
                    selectedVideo.url
            );
        }
        // Both fields are cleared after every run, so a later onFragmentReady does not reopen the
        // same screen.
        pendingRequestCode = -1;
        selectedVideo = null;
    }

    // 选择图片后做的操作
    private void onMediaPicked(MediaPickerResult result) {
        // Nothing runs when isPicker() returns false; every branch below uses only the first
        // picked path.
        if (result.isPicker()) {
            switch (result.getRequestCode()) {
                case 1:
                    PsMosaicActivity.Companion.start(activity, result.getFirstPath());
                    break;
                case 2:
                case 6:
                    // The bitmap is bounded by half of each QMUIDisplayHelper value and handed to
                    // MattingActivity through a static field rather than the Intent.
                    ArticleFileUtil.mattingBitmap = BitmapUtils.loadScaledBitmap(result.getFirstPath(), QMUIDisplayHelper.getScreenWidth(activity) / 2, QMUIDisplayHelper.getScreenHeight(activity) / 2);
                    startActivity(new Intent(context, MattingActivity.class));
                    break;
                case 3:
                    PsFilterActivity.Companion.start(activity, result.getFirstPath());
                    break;
                case 4:
                    PsCropActivity.Companion.launch(activity, result.getFirstPath());
                    break;
                case 5:
                    PsActivity.Companion.start(activity, result.getFirstPath());
                    break;
                case 7:
                    // The mask and space editors receive the path in the "Picture" extra, while
                    // the editors above take it through their own start or launch helpers.
                    startActivity(new Intent(context, MaskActivity.class).putExtra("Picture", result.getFirstPath()));
                    break;
                case 8:
                    startActivity(new Intent(context, SpaceActivity.class).putExtra("Picture", result.getFirstPath()));
                    break;
            }
        }
    }

    /**
     * Positions other than 0 and 1 leave the current list in place.
     */
    private void loadVideos(int position) {
        switch (position) {
            case 0:
                videoAdapter.setList(VideoModel.getTipVideos());
                break;
            case 1:
                videoAdapter.setList(VideoModel.getHotVideos());
                break;
        }
    }
}
