package com.melvozo.camera.puzzle.ad;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.melvozo.camera.puzzle.base.BaseFragment;

/**
 * Base for tabs with a feed ad and an ad gate: showAd shows a full-screen ad when one is due and
 * available, then onFragmentReady runs the action the tab has recorded.
 */
public abstract class AdFragment extends BaseFragment {

    protected void loadFeedAd(FrameLayout container) {
        AdActivity.loadExpressAd(getActivity(), container);
    }

    /** Runs after the ad gate: at once when no ad is shown, else when the ad closes. */
    protected void onFragmentReady() {
    }

    protected void showAd() {
        long now = System.currentTimeMillis();
        boolean adOnScreen = AdActivity.lastAdShowTime > AdActivity.lastAdCloseTime;
        boolean tooSoon = !AdActivity.launchPending && now - AdActivity.lastAdCloseTime < AdActivity.adDelayMillis;
        if (AdConfig.adClosed || adOnScreen || tooSoon) {
            onFragmentReady();
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        AdSdkManager.getInstance().createAdNative(getActivity()).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onFragmentReady();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (getActivity() == null) {
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(() -> {
                    AdActivity.lastAdCloseTime = System.currentTimeMillis();
                    onFragmentReady();
                });
                AdActivity.lastAdShowTime = System.currentTimeMillis();
                AdActivity.launchPending = false;
                ad.showFullScreenVideoAd(getActivity());
            }
        });
    }
}
