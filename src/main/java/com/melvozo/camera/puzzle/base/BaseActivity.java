/*
 * Base for screens: onCreate sets the status bar style, then runs beforeSetContent,
 * setContentView(getLayoutId()), ButterKnife binding and initData in that order, with slide
 * animations on opening and on finish. It holds one loading dialog and one timed tip dialog that
 * subclasses show through the show helpers, and onDestroy cancels both and unregisters from
 * EventBus. Results with request code 1025 go to onSystemPermissionReturned; all others go to
 * onOtherActivityResult.
 */
package com.melvozo.camera.puzzle.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import picture.hua.camera.puzzle.R;

/**
 * 所有功能性activity请继承该类
 */
public abstract class BaseActivity extends QMUIActivity {

    /**当前Activity的上下文*/
    protected Context context;
    /**
     * Set to this in onCreate together with context; both are null before that point.
     */
    protected BaseActivity activity;

    /**Loading弹窗*/
    private QMUITipDialog loadingDialog;

    /**透明对话框*/
    private QMUITipDialog messageDialog;

    /** 获取布局 */
    protected abstract int getLayoutId();

    /** 初始化数据 */
    protected abstract void initData();

    /** 主题于statusBar结合 */
    protected boolean isFullScreenStatusBar() {
        return true;
    }

    protected void onPreInit() {

    }

    /** 开始设置页面元素之前需要的前置操作 */
    protected void beforeSetContent() {

    }

    /** 弹窗-成功 */
    protected void showSuccessTip(final View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(3);
        builder.setTipWord(msg);
        // The new tip replaces any earlier one in messageDialog, while the local copy lets the
        // delayed dismissal close exactly this tip even if another has been shown since.
        QMUITipDialog tip = messageDialog = builder.create();
        messageDialog.show();
        // Closes the tip about 1000 ms later, posted through the given view.
        view.postDelayed(() -> dismissDelayedDialog(tip), 1000);
    }

    /** 弹窗-正在加载 */
    protected void showLoading(String msg) {
        // Any open loading dialog is dismissed first, because the field holds only one and a
        // replaced dialog could no longer be closed.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /** 加载-默认信息 */
    protected void showDefaultLoading() {
        showLoadingUncancelable("");
    }

    /** 加载-不可取消 */
    protected void showLoadingUncancelable(String msg) {
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        // create(false) builds the dialog as not cancelable, unlike create() in showLoading, so a
        // back press or an outside touch does not close it.
        loadingDialog = builder.create(false);
        loadingDialog.show();
    }

    /** 弹窗-失败 */
    protected void showErrorTip(final View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(4);
        builder.setTipWord(msg);
        QMUITipDialog tip = messageDialog = builder.create();
        messageDialog.show();
        view.postDelayed(() -> dismissDelayedDialog(tip), 1000);
    }

    /** 关闭加载框 */
    protected void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /** 关闭延时对话框 */
    private void dismissDelayedDialog(QMUITipDialog tip) {
        // The delayed dismissal may run after onDestroy has cancelled the tip, so it checks first.
        if (tip.isShowing()) {
            tip.dismiss();
        }
    }

    /** 其余activity回调 */
    protected void onOtherActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /** 返回系统设置回调 */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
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
        } else {
            onOtherActivityResult(requestCode, resultCode, data);
        }
    }

    /** onCreate */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreenStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContent();
        // The content is set after beforeSetContent and before ButterKnife.bind, which needs the
        // inflated views; initData runs last so it can use the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // 取消EventBus注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After unregistering, both dialogs are cancelled and their references cleared so they are
        // not kept past the activity.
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
