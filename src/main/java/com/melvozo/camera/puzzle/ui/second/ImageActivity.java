/*
 * Shows a three-column image grid for one of three categories, chosen by an integer passed in the
 * launching intent. initData wires the back button, grid, spacing and adapter, and reads the
 * category. It then queues loading, so the title and list are set after initData returns and the
 * adapter is filled half a second later. Tapping an item runs the a.l() chain with that item's
 * content, either directly or, depending on j.d, after a two-button dialog whose affirmative
 * action goes through PermissionHelper.request.
 */
package com.melvozo.camera.puzzle.ui.second;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.camera.puzzle.util.DataSource;
import com.melvozo.camera.puzzle.util.PermissionHelper;
import com.melvozo.camera.puzzle.ad.AdActivity;
import com.melvozo.camera.puzzle.adapter.ImageAdapter;
import com.melvozo.camera.puzzle.model.DataModel;
import com.melvozo.camera.puzzle.space.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.j;

import java.util.ArrayList;
import java.util.List;

import picture.hua.camera.puzzle.R;

public class ImageActivity extends AdActivity {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ImageAdapter adapter;
    /**
     * Starts empty, so the grid stays blank until loadCategoryData replaces it; an unmatched type
     * keeps it empty.
     */
    private List<DataModel> dataList = new ArrayList<>();
    /**
     * Values 1, 2 and 3 select a category; it comes from the "type" extra, and the fallback 0
     * matches no case.
     */
    private int contentType;

    private void onBackClick(View view) {
        finish();
    }

    private void openImagePicker(int position) {
        a.l().F(context)
                .G(((DataModel) adapter.getItem(position)).content)
                .H(true)
                .I(true)
                .J();
    }

    private void onPermissionConfirmed(int position, QMUIDialog dialog, int which) {
        // The chain is handed over as the callback rather than run here, and the dialog is
        // dismissed straight after the request call whatever it does.
        PermissionHelper.request(context,
                () -> openImagePicker(position),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When j.d returns true, the same chain as openImagePicker runs at once; otherwise nothing
        // opens unless the dialog's affirmative action is chosen.
        if (j.d(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            a.l().F(context)
                    .G(((DataModel) this.adapter.getItem(position)).content)
                    .H(true)
                    .I(true)
                    .J();
        } else {
            new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("使用该功能需要以下权限：")
                    .setMessage("存储权限/照片权限说明:" + "用于在保存壁纸场景中读取和写入相册和文件内容")
                    .addAction("否", (dialog, which) -> {
                        dialog.dismiss();
                    }).addAction("是", (dialog, which) -> {
                onPermissionConfirmed(position, dialog, which);
            }).show();


        }
    }


    private void refreshAdapterData() {
        adapter.setList(dataList);
    }

    private void loadCategoryData() {
        switch (contentType) {
            case 1:
                topBar.setTitle("风景");
                // subList's end is exclusive, so this keeps 99 images (indexes 100 to 198) and
                // throws unless the source holds at least 199; case 2 keeps 99 and case 3 keeps
                // 120.
                dataList = DataSource.getImagesByType("风景").subList(100, 199);
                break;
            case 2:
                topBar.setTitle("靓车");
                dataList = DataSource.getImagesByType("汽车").subList(0, 99);
                break;
            case 3:
                topBar.setTitle("萌宠");
                dataList = DataSource.getImagesByType("狗").subList(30, 150);
                break;
        }
        // The title changes immediately, but the adapter only receives the new list after 500 ms.
        rv1.postDelayed(() -> {
            refreshAdapterData();
        }, 500);
    }

    private void loadDataDeferred() {
        // Posting defers loading until the view's message queue runs it, after initData has
        // returned.
        rv1.post(() -> {
            loadCategoryData();
        });
    }


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ImageActivity.class);
        // The key must match the "type" read in initData, which falls back to 0 when it is absent.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Configure RecyclerView
        rv1.setLayoutManager(new GridLayoutManager(context, 3));
        rv1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 20)));
        // Set up adapter and click listener
        contentType = getIntent().getIntExtra("type", 0);
        adapter = new ImageAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Load data deferred
        loadDataDeferred();
    }
}
