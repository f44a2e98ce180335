// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it starts
// and never has an ad to show. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    int getInteractionType();

    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
