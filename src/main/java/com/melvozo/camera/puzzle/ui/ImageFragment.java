/*
 * Shows a three-column image grid filled from DataSource after a posted load, plus three buttons
 * and a feed ad. A tap on an image stores its path and calls showAd, after a permission check that
 * may first show an explanation dialog and a permission request. A button tap stores a code and
 * calls showAd. handlePendingAction, posted from onFragmentReady, then passes the stored path to
 * the calls on a or opens ImageActivity with the code, and clears both.
 */
package com.melvozo.camera.puzzle.ui;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.camera.puzzle.util.DataSource;
import com.melvozo.camera.puzzle.util.PermissionHelper;
import com.melvozo.camera.puzzle.ad.AdFragment;
import com.melvozo.camera.puzzle.adapter.ImageAdapter;
import com.melvozo.camera.puzzle.model.DataModel;
import com.melvozo.camera.puzzle.space.GridSpaceItemDecoration;
import com.melvozo.camera.puzzle.ui.second.ImageActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.j;

import java.util.ArrayList;
import java.util.List;

import picture.hua.camera.puzzle.R;

public class ImageFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * -1 means none; 1 to 3 come from qib1 to qib3 and go to ImageActivity unchanged.
     */
    private int pendingRequestCode = -1;
    private ImageAdapter imageAdapter;
    /**
     * Starts empty so the adapter can be set up before any data exists; loadImages replaces it
     * with a new list.
     */
    private List<DataModel> imageList = new ArrayList<>();
    private String selectedImagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration's first argument matches the three spans; both spacings are 20dp in
        // pixels.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 20)));
        imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));

        scheduleLoadImages();
    }

    // 处理等待中的操作
    @Override
    protected void onFragmentReady() {
        flFeed.post(() -> handlePendingAction());
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View view) {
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
        }
        showAd();
    }

    // ======== 私有方法 ========
    private void scheduleLoadImages() {
        // Posted so loading starts after initView returns.
        flFeed.post(() -> loadImages());
    }

    // 处理等待的操作
    private void handlePendingAction() {
        // The stored path wins over a button code; if both are set, only the path is used and the
        // code is cleared below.
        if (selectedImagePath != null) {
            a imagePreview = a.l();
            imagePreview.F(requireContext());
            imagePreview.G(selectedImagePath);
            imagePreview.H(true);
            imagePreview.I(true);
            imagePreview.J();
        } else if (pendingRequestCode != -1) {
            ImageActivity.start(context, pendingRequestCode);
        }
        selectedImagePath = null;
        pendingRequestCode = -1;
    }

    /**
     * 用户同意权限
     */
    private void onStoragePermissionGranted() {
        showAd();
    }

    private void onPermissionDialogConfirm(QMUIDialog dialog, int index) {
        // The grant callback only shows the ad; the path stored in onImageItemClick stays set and
        // is used once onFragmentReady follows.
        PermissionHelper.request(
                activity,
                () -> onStoragePermissionGranted(),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
        );
        dialog.dismiss();
    }

    private void onImageItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // content is used as the image path, and it is stored before the permission check so both
        // branches below see it.
        selectedImagePath = imageAdapter.getItem(position).content;

        // When j.d returns true for this permission the ad shows at once; otherwise the dialog's 否
        // action only closes it and its 是 action starts the request.
        if (j.d(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // 同意权限
            onStoragePermissionGranted();
        } else {
            // 弹出权限声明
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("使用该功能需要以下权限：");
            builder.setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                    .addAction("否", (dialog, index) -> dialog.dismiss())
                    .addAction("是", (dialog, index) -> onPermissionDialogConfirm(dialog, index)).show();
        }
    }

    // 显示图片
    private void showImages() {
        // The adapter takes whatever imageList holds when this runs, 500ms after loadImages.
        imageAdapter.setList(imageList);
    }

    // 加载图片
    private void loadImages() {
        // getImagesByType must return at least 99 images for the category or subList throws
        // IndexOutOfBoundsException; items 0 to 98 are kept as a view backed by the returned list.
        imageList = DataSource.getImagesByType("风景").subList(0, 99);
        // 加载后延迟 500ms 刷新界面
        flFeed.postDelayed(() -> showImages(), 500);
    }
}
