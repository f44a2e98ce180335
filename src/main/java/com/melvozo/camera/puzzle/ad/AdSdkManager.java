package com.melvozo.camera.puzzle.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melvozo.camera.puzzle.App;

/**
 * Starts the ad SDK with the app id and name from AdConfig, and makes the loaders for each ad.
 */
public class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return instance;
    }

    /** The callback hears whether the SDK started; it may be called on another thread. */
    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .appName(AdConfig.getAppName())
                .build());
        TTAdSdk.start(callback);
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }
}
