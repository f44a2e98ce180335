package com.melvozo.camera.puzzle.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melvozo.camera.puzzle.base.BaseActivity;

import java.util.List;

/**
 * Base for screens with banners. The timing fields below are shared by every ad gate; the
 * splash resets them on each launch.
 */
public abstract class AdActivity extends BaseActivity {
    /** Least time between the close of one full-screen ad and the next, from the server's adDelay. */
    public static long adDelayMillis;
    public static long lastAdShowTime;
    public static long lastAdCloseTime;
    /** True from launch until the first full-screen ad, which waits for no delay. */
    public static boolean launchPending;

    /** Loads a banner into the container, or hides the container when there is none to show. */
    protected void showBanner(ViewGroup container) {
        loadExpressAd(this, container);
    }

    /** Two banner slots, one in each container. */
    protected void showBanner(ViewGroup first, ViewGroup second) {
        showBanner(first);
        showBanner(second);
    }

    static void loadExpressAd(Context context, final ViewGroup container) {
        if (AdConfig.adClosed || AdConfig.adDisabled
                || AdConfig.adType == 2 && !AdManager.getInstance().isEnabled()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdScreenUtil.getExpressWidthDp(context), 0)
                .build();
        AdSdkManager.getInstance().createAdNative(context).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    container.setVisibility(View.GONE);
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                container.setVisibility(View.VISIBLE);
                ads.get(0).render();
            }
        });
    }
}
