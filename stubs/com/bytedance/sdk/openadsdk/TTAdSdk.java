// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it starts
// and never has an ad to show. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports the start at once: success after init, a failure without it. */
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init was not called");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
