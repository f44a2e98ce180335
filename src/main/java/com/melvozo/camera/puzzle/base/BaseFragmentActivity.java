/*
 * Base for activities hosting fragments, with the same onCreate order as the plain activity base:
 * status bar style, opening animation, beforeSetContent, setContentView(getLayoutId()),
 * ButterKnife binding, then initData, which here does nothing by default. finish plays the back
 * animation, request code 1025 is routed to onSystemPermissionReturned while other results are
 * left to the superclass, and onDestroy unregisters from EventBus and cancels held dialogs.
 */
package com.melvozo.camera.puzzle.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import picture.hua.camera.puzzle.R;

public abstract class BaseFragmentActivity extends QMUIFragmentActivity {

    /**Loading弹窗*/
    private QMUITipDialog loadingDialog;

    /**透明对话框*/
    private QMUITipDialog messageDialog;

    /** 获取布局 */
    protected abstract int getLayoutId();

    /** 初始化数据 */
    protected void initData() {}

    /** 主题于statusBar结合 */
    protected boolean isFullScreenStatusBar() {
        return true;
    }

    /** 开始设置页面元素之前需要的前置操作 */
    protected void beforeSetContent() {}

    /** 返回系统设置回调 */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragmentActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /** 页面返回回调，1025为系统设置页返回 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionReturned();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen layouts get a translucent status bar; otherwise the bar keeps its place and
        // switches to light mode with dark icons.
        if (isFullScreenStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContent();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // 取消EventBus注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog fields are cancelled and cleared after super.onDestroy so they do not outlive
        // the activity.
        super.onDestroy();
        if (messageDialog != null) {
            messageDialog.cancel();
            messageDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
