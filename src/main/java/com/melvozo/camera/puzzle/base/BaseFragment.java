/*
 * Base for fragments: N inflates getLayoutId(), binds ButterKnife and records the host activity
 * and context, and Y then calls initView every time and lazyLoad only on its first run. Results
 * with request code 1025 reach onSystemPermissionReturned, and onDestroy unregisters from EventBus
 * and cancels any dialogs held.
 */
package com.melvozo.camera.puzzle.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 如果是功能性fragment请继承这类
 */
public abstract class BaseFragment extends QMUIFragment {

    /**当前fragment的上下文*/
    protected Context context;
    protected FragmentActivity activity;
    /**判断fragment是否是第一次显示*/
    private boolean firstVisible = true;

    /**Loading弹窗*/
    private QMUITipDialog loadingDialog;
    /**透明对话框*/
    private QMUITipDialog messageDialog;

    /** 布局ID */
    protected abstract int getLayoutId();
    /** 初始化View */
    protected void initView() {

    }
    /** 懒加载 */
    protected void lazyLoad() {

    }
    /** 当显示 */
    protected void onUserVisible() {

    }

    /** 返回系统设置回调 */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    protected View N() {
        // Captured on each view creation; both are null if the fragment is not attached at that
        // moment.
        activity = getActivity();
        context = getContext();

        // Inflated with a null parent, so the root's layout attributes are not resolved against a
        // container here.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binding happens before initView (in Y) so subclasses can use the bound views there.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void Y(@NonNull View view) {
        super.Y(view);
        // The view is the fragment's own by now, so getView() and synthetic view lookups work.
        initView();
        // The flag lives in the instance, so a recreated view gets initView again but not
        // lazyLoad.
        if (firstVisible) {
            lazyLoad();
            firstVisible = false;
        }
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
    public void onDestroy() {
        // 取消EventBus注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancels and clears whichever dialogs are set.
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
