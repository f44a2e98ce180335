package com.melvozo.camera.puzzle.ad;

import android.text.TextUtils;

import com.melvozo.camera.puzzle.App;

import picture.hua.camera.puzzle.R;

/**
 * Ad switches and ids shared by the splash, the banners and the ad gate. The splash fills them
 * from the config server on every launch.
 */
public class AdConfig {
    /** Umeng app key, used by preInit in App and by init in the splash. */
    public static final String umengAppKey = "5f0a6e3c978eea0718fb9d21";

    /** True when ads are switched off for this launch. */
    public static boolean adClosed;
    /** True when this build shows no banner at all. */
    public static boolean adDisabled;
    /** 2 hands the banner to AdManager, which is switched off; other values use the ad SDK. */
    public static int adType;
    /** Server's ad mode, 1 to 5. */
    public static int adMode;
    /** Set by the splash config rules; when true, the splash ad is loaded after the SDK starts. */
    public static boolean showSplashAd;

    /** Splash code id of this build. An empty one keeps ads closed. */
    private static final String codeId = "887654321";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    /**
     * The ad app id for this build's channel, from the per-store values of the default config.
     * "1" until they have been received.
     */
    public static String getAppId() {
        String appId;
        switch (App.getInstance().getString(R.string.channel)) {
            case "huawei":
                appId = huawei;
                break;
            case "vivo":
                appId = vivo;
                break;
            case "xiaomi":
                appId = xiaomi;
                break;
            case "oppo":
                appId = oppo;
                break;
            default:
                appId = three;
                break;
        }
        return TextUtils.isEmpty(appId) ? "1" : appId;
    }

    public static String getCodeId() {
        return codeId;
    }

    public static String getAppName() {
        return appName;
    }

    /** The ad SDK can start only with an app name and a real app id. */
    public static boolean isConfigValid() {
        return !TextUtils.isEmpty(appName) && !"1".equals(getAppId());
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
