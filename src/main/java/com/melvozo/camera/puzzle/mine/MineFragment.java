/*
 * Profile tab that shows a provider line and a feed ad, and opens the feedback screen or a
 * PrivacyActivity page from three buttons. The private button passes 0 and the user button passes
 * 1, the same values PrivacyDialog passes for its two links.
 */
package com.melvozo.camera.puzzle.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvozo.camera.puzzle.ad.AdFragment;
import com.melvozo.camera.puzzle.common.PrivacyActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

/**
 * 个人中心
 */
public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    private String icpLicense = "粤ICP备12345678号-1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // An empty or null string hides the line with GONE, so it takes no layout space; otherwise
        // the text is shown.
        if (TextUtils.isEmpty(icpLicense)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpLicense);
        }
        loadFeedAd(flFeed);
    }

    @OnClick({R.id.qib_advice, R.id.qib_private, R.id.qib_user})
    public void viewClick(View view) {
        // The three buttons share this handler, so the view id decides which screen opens.
        switch (view.getId()) {
            case R.id.qib_private:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), AdviceActivity.class));
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            default:
                break;
        }
    }
}
