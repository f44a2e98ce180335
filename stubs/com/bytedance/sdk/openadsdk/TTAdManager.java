// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it starts
// and never has an ad to show. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private static final int NO_AD = 20001;

    /** Every load reports that no ad is there to show. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
            }

            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
    }
}
