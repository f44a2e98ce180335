/*
 * Runs the launch screen, which fetches remote ad settings, decides whether to show a splash ad
 * and then opens MainActivity. initData resets AdActivity's ad timers and picks one of two config
 * loaders. Each loader writes its results into static fields of AdConfig and AdActivity, retries
 * on error and then calls proceedAfterDelay. proceedAfterDelay waits 500 ms and calls initAdSdk,
 * which either goes straight to MainActivity or starts analytics and the ad SDK and, when
 * showSplashAd is set, loads the splash ad. Ads being off, SDK start failure, ad load or render
 * failure and ad close each lead to goToMainActivity.
 */
package com.melvozo.camera.puzzle.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melvozo.camera.puzzle.MainActivity;
import com.melvozo.camera.puzzle.ad.AdConfig;
import com.melvozo.camera.puzzle.ad.AdSdkManager;
import com.melvozo.camera.puzzle.base.BaseActivity;
import com.melvozo.camera.puzzle.model.AdConfigModel;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import e.a.a.g.a;

import i.f.i.p;
import i.f.i.r;

import java.util.Map;

import picture.hua.camera.puzzle.R;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both loaders' error handlers. It starts at 1, and failures raise it to 2 and then
     * 3 with a retry each time; the third failure sees 3 > 2 and proceeds without config, so at
     * most three requests are made per launch.
     */
    private int retryCount = 1;

    /**
     * Opens MainActivity, removes any ad view from the splash container and finishes this screen;
     * the finish override suppresses the exit animation.
     */
    private void goToMainActivity() {
        Log.d("广告TAG", "goToMainActivity-:");
        startActivity(new Intent(this, MainActivity.class));

        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        finish();
    }

    /**
     * Used when the app ID is not "1" and a code ID is set. It queries config keyed by the app ID
     * and applies the reply to the static ad settings before moving on.
     */
    private void loadAdConfig() {
        //友盟统计(后台-Appid)
        MobclickAgent.onEvent(this, "hou_tai", "Appid" + com.melvozo.camera.puzzle.ad.AdConfig.getAppId());
        r post = p.n("api/queryConfigByKey");
        post.q("key", com.melvozo.camera.puzzle.ad.AdConfig.getAppId());
        post.b(AdConfigModel.class).g(h_2.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void d(final AdConfigModel model) {
                Log.i("广告TAG", "http--" + model.toString());
                // Inside this branch adClosed is only ever set to true, so a value that is already
                // true stays true. The two else branches below assign it outright from closeAd,
                // which can also turn it off.
                if (model.getCode() == 200) {
                    final Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        // Ads close when status is "0" and the entry keyed by this build's channel
                        // string equals "1.1", ignoring case.
                        if ("0".equals(obj.get("status")) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adClosed = true;
                        }
                        if (model.getCloseAd() == 1) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adClosed = true;
                        }
                        //解析adMode
                        com.melvozo.camera.puzzle.ad.AdConfig.adMode = model.getVacation();
                        // adMode starts from vacation, set above. An adMode entry of "1" to "5"
                        // replaces it, while any other value or a missing entry keeps it.
                        String adModeStr = obj.get("adMode");
                        if ("1".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 1;
                        } else if ("2".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 2;
                        } else if ("3".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 3;
                        } else if ("4".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 4;
                        } else if ("5".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 5;
                        }
                        //解析adDelay
                        String delayStr = obj.get("adDelay");
                        // adDelay is given in minutes and stored as milliseconds, so "2" becomes 2
                        // * 60 * 1000 = 120000. An empty or non-numeric value leaves adDelayMillis
                        // as it was.
                        if (!TextUtils.isEmpty(delayStr)) {
                            try {
                                int delayMinutes = Integer.parseInt(delayStr);
                                com.melvozo.camera.puzzle.ad.AdActivity.adDelayMillis = delayMinutes * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // && binds tighter than ||, so this reads (zol empty and adMode not 3) or
                        // config invalid. For example, an empty zol, adMode 3 and a valid config
                        // give false, so no splash ad is shown; an invalid config always gives
                        // true.
                        if (TextUtils.isEmpty(obj.get("zol")) && com.melvozo.camera.puzzle.ad.AdConfig.adMode != 3 || !com.melvozo.camera.puzzle.ad.AdConfig.isConfigValid()) {
                            com.melvozo.camera.puzzle.ad.AdConfig.showSplashAd = true;
                        } else {
                            com.melvozo.camera.puzzle.ad.AdConfig.showSplashAd = false;
                        }
                    } else {
                        com.melvozo.camera.puzzle.ad.AdConfig.adClosed = model.getCloseAd() == 1;
                    }
                } else {
                    com.melvozo.camera.puzzle.ad.AdConfig.adClosed = model.getCloseAd() == 1;
                }
                // Reached for every reply whatever its code, so a non-200 reply proceeds with only
                // adClosed updated.
                proceedAfterDelay();
            }

            @Override
            public void onError(Throwable e) {
                // After the third failed request the static settings keep their earlier values and
                // the flow continues.
                if (retryCount > 2) {
                    proceedAfterDelay();
                } else {
                    retryCount++;
                    loadAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts analytics with the configured key and this build's channel, collects page events
     * automatically and records an app start event. It runs only from initAdSdk when ads are on.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.onEvent(this, "start_app");
    }

    /**
     * With ads closed, this goes straight to MainActivity and skips both analytics and SDK start.
     * Otherwise the SDK init callback decides: failure sets adClosed and leaves, and success loads
     * the splash ad only if showSplashAd is set. Navigation from the callback goes through
     * runOnUiThread so the activity switch happens on the UI thread.
     */
    private void initAdSdk() {
        if (!com.melvozo.camera.puzzle.ad.AdConfig.adClosed) {

            initUmeng();

            Log.i("广告TAG", "开始初始化");
            AdSdkManager.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    com.melvozo.camera.puzzle.ad.AdConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (com.melvozo.camera.puzzle.ad.AdConfig.showSplashAd) {
                        loadSplashAd();
                    } else {
                        // 确保跳转动作在主线程执行
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                }
            });
        } else {
            goToMainActivity();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Asks the ad SDK for one splash ad sized to the screen, with the express size in dp from
        // AdScreenUtil and the image size in pixels. Load success only logs; the ad is shown once
        // rendering succeeds, and either load or render failure moves on to MainActivity.
        Log.i("广告TAG", "开始加载广告" + com.melvozo.camera.puzzle.ad.AdConfig.getCodeId());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = com.melvozo.camera.puzzle.ad.AdScreenUtil.getScreenWidth(SplashActivity.this);
        int screenHeight = com.melvozo.camera.puzzle.ad.AdScreenUtil.getScreenHeight(SplashActivity.this);
        float expressViewWidth = com.melvozo.camera.puzzle.ad.AdScreenUtil.getExpressWidthDp(SplashActivity.this);
        float expressViewHeight = com.melvozo.camera.puzzle.ad.AdScreenUtil.getExpressHeightDp(SplashActivity.this, screenHeight);

        Log.d("广告TAG", "loadSplashAd--" + expressViewWidth + "--" + expressViewHeight + "--" + screenWidth + "--" + screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(com.melvozo.camera.puzzle.ad.AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        MobclickAgent.onEvent(this, "start_load_splash", "广告位:" + com.melvozo.camera.puzzle.ad.AdConfig.getCodeId() + "_模块渲染尺寸：" + expressViewWidth + "*" + expressViewHeight + "-Image尺寸" + screenWidth + "*" + screenHeight);

        // The trailing 5000 is the load's time limit in milliseconds.
        AdSdkManager.getInstance().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                MobclickAgent.onEvent(SplashActivity.this, "splash_load_success", "交互类型：" + csjSplashAd.getInteractionType());
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                MobclickAgent.onEvent(SplashActivity.this, "splash_load_fail", com.melvozo.camera.puzzle.ad.AdConfig.getCodeId() + "-" + csjAdError.getMsg());
                Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告请求到后，调用CSJSplashAd.showSplashView将开屏View添加到自己的布局中

                if (csjSplashAd == null) {
                    // A null ad returns here without showing anything and without opening
                    // MainActivity from this callback.
                    return;
                }
                // The container is made visible before the SDK adds the ad view to it. Closing the
                // ad later moves on to MainActivity.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        MobclickAgent.onEvent(SplashActivity.this, "render_success");
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        MobclickAgent.onEvent(SplashActivity.this, "render_click");
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        MobclickAgent.onEvent(SplashActivity.this, "render_close", "关闭类型:" + closeType);
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                MobclickAgent.onEvent(SplashActivity.this, "render_fail", csjAdError.getCode() + ":" + csjAdError.getMsg());
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                goToMainActivity();
            }
        }, 5000);
    }

    /**
     * Used when the app ID is "1" or no code ID is set. It queries config under the fixed package
     * key and first stores the app name and per-vendor values from the reply. It then applies the
     * same close, mode, delay and splash rules as loadAdConfig, without the status-and-channel
     * close check.
     */
    private void loadDefaultAdConfig() {
        final r post = p.n("api/queryConfigByKey");
        post.q("key", "picture.hua.camera.puzzle");
        post.b(AdConfigModel.class).g(h_2.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void d(final AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuawei(obj.get("huawei"));
                        AdConfig.setVivo(obj.get("vivo"));
                        AdConfig.setXiaomi(obj.get("xiaomi"));
                        AdConfig.setOppo(obj.get("oppo"));
                        AdConfig.setThree(obj.get("three"));
                        if (adConfigModel.getCloseAd() == 1) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adClosed = true;
                        }
                        com.melvozo.camera.puzzle.ad.AdConfig.adMode = adConfigModel.getVacation();
                        //解析adMode
                        String adModeStr = obj.get("adMode");
                        if ("1".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 1;
                        } else if ("2".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 2;
                        } else if ("3".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 3;
                        } else if ("4".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 4;
                        } else if ("5".equals(adModeStr)) {
                            com.melvozo.camera.puzzle.ad.AdConfig.adMode = 5;
                        }

                        //解析adDelay
                        String delayStr = obj.get("adDelay");
                        if (!TextUtils.isEmpty(delayStr)) {
                            try {
                                int delayMinutes = Integer.parseInt(delayStr);
                                com.melvozo.camera.puzzle.ad.AdActivity.adDelayMillis = delayMinutes * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (TextUtils.isEmpty(obj.get("zol")) && com.melvozo.camera.puzzle.ad.AdConfig.adMode != 3
                                || !com.melvozo.camera.puzzle.ad.AdConfig.isConfigValid()) {
                            com.melvozo.camera.puzzle.ad.AdConfig.showSplashAd = true;
                        } else {
                            com.melvozo.camera.puzzle.ad.AdConfig.showSplashAd = false;
                        }
                    } else {
                        com.melvozo.camera.puzzle.ad.AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    com.melvozo.camera.puzzle.ad.AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                proceedAfterDelay();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    proceedAfterDelay();
                } else {
                    retryCount++;
                    loadDefaultAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * An empty code ID closes ads, so initAdSdk then opens MainActivity without starting the SDK.
     * The 500 ms wait only delays initAdSdk, since the config has already been applied.
     */
    private void proceedAfterDelay() {
        Log.i("广告TAG", "showMain--" + com.melvozo.camera.puzzle.ad.AdConfig.adClosed);
        if (TextUtils.isEmpty(com.melvozo.camera.puzzle.ad.AdConfig.getCodeId())) {
            com.melvozo.camera.puzzle.ad.AdConfig.adClosed = true;
        }
        new Handler().postDelayed(() -> {
            initAdSdk();
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        //任务栈中已存在 SplashActivity 插不进来了
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Leaving here skips the timer reset and the config load, so the launch already in the
            // task carries on untouched.
            finish();
            return;
        }

        // Clears the last ad show and close times and sets launchPending, all before any config is
        // loaded; these static fields belong to AdActivity.
        com.melvozo.camera.puzzle.ad.AdActivity.lastAdShowTime = 0L;
        com.melvozo.camera.puzzle.ad.AdActivity.lastAdCloseTime = 0L;
        com.melvozo.camera.puzzle.ad.AdActivity.launchPending = true;


        // An app ID of "1" or an empty code ID selects the default config fetched under the
        // package key; otherwise config is fetched under the app ID.
        if ("1".equals(com.melvozo.camera.puzzle.ad.AdConfig.getAppId()) || TextUtils.isEmpty(com.melvozo.camera.puzzle.ad.AdConfig.getCodeId())) {
            loadDefaultAdConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            loadAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition, including on the early finish in
        // initData.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before any content view is set, so both window calls run
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports pause to MobclickAgent, paired with the resume report in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
