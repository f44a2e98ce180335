/*
 * Launches the splash screen against a local config server and checks how each reply sets the
 * static ad settings in AdConfig and AdActivity. The splash helper waits until the splash closes,
 * asserts that the main screen starts next, and returns the request paths the server saw. These
 * settings outlive a launch, so tests that launch several times rely on values left by earlier
 * replies.
 */
package com.melvozo.camera.puzzle.common;

import android.content.Intent;

import com.melvozo.camera.puzzle.LocalServer;
import com.melvozo.camera.puzzle.MainActivity;
import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.ad.AdActivity;
import com.melvozo.camera.puzzle.ad.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The splash's config rules, against a config server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {

    /**
     * Static fields keep their values between tests in one JVM, so without this reset a value such
     * as adClosed true would carry into the next test.
     */
    @Before
    public void freshLaunch() {
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.showSplashAd = false;
        AdConfig.setAppName(null);
        AdConfig.setHuawei(null);
        AdActivity.adDelayMillis = 0;
    }

    /** Runs the splash against the reply until it opens the main screen; returns the requests. */
    private List<String> splash(int status, String reply) throws Exception {
        try (LocalServer server = new LocalServer(status, reply)) {
            SplashActivity splash = Screens.launch(new Intent().setClassName("picture.hua.camera.puzzle", SplashActivity.class.getName()));
            // The wait ends only once the splash has handled the reply, or used up its retries,
            // and closed itself.
            Screens.runUntil(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
            return server.requests;
        }
    }

    @Test
    public void defaultConfigFillsStoreValuesAdModeAndDelay() throws Exception {
        // vacation 2 is expected to become adMode 2, and adDelay "3" to become three minutes, 3 *
        // 60 * 1000 = 180000 ms.
        List<String> requests = splash(200, "{\"code\":200,\"vacation\":2,\"obj\":{\"appName\":\"拼图\","
                + "\"huawei\":\"5001\",\"adDelay\":\"3\"}}");
        assertEquals("/api/queryConfigByKey?key=picture.hua.camera.puzzle", requests.get(0));
        assertEquals("5001", AdConfig.getAppId());
        assertEquals(2, AdConfig.adMode);
        assertEquals(3 * 60 * 1000, AdActivity.adDelayMillis);
        assertFalse(AdConfig.adClosed);

        // No reset runs between the two launches, so an explicit adMode "4" wins over vacation,
        // and the unparsable adDelay "soon" leaves the earlier 180000 ms in place.
        splash(200, "{\"code\":200,\"vacation\":2,\"obj\":{\"adMode\":\"4\",\"adDelay\":\"soon\"}}");
        assertEquals(4, AdConfig.adMode);
        assertEquals(3 * 60 * 1000, AdActivity.adDelayMillis);
    }

    @Test
    public void showSplashAdFollowsZolAdModeAndConfig() throws Exception {
        splash(200, "{\"code\":200,\"obj\":{\"appName\":\"拼图\",\"huawei\":\"5001\",\"zol\":\"\"}}");
        assertTrue(AdConfig.showSplashAd);
        splash(200, "{\"code\":200,\"obj\":{\"appName\":\"拼图\",\"huawei\":\"5001\",\"zol\":\"\",\"adMode\":\"3\"}}");
        assertFalse(AdConfig.showSplashAd);
        splash(200, "{\"code\":200,\"obj\":{\"appName\":\"拼图\",\"huawei\":\"5001\",\"zol\":\"1\"}}");
        assertFalse(AdConfig.showSplashAd);
        // With no stored app name and none in the reply, zol "1" no longer turns the splash ad
        // off.
        AdConfig.setAppName(null);
        splash(200, "{\"code\":200,\"obj\":{\"huawei\":\"5001\",\"zol\":\"1\"}}");
        assertTrue(AdConfig.showSplashAd);
    }

    @Test
    public void appConfigClosesAdsForChannelUnderReviewOrCloseAd() throws Exception {
        // A stored huawei value replaces the package name as the query key, as the first request
        // path shows.
        AdConfig.setHuawei("5001");
        List<String> requests = splash(200, "{\"code\":200,\"obj\":{\"status\":\"1\",\"huawei\":\"1.1\"}}");
        assertEquals("/api/queryConfigByKey?key=5001", requests.get(0));
        assertFalse(AdConfig.adClosed);
        splash(200, "{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}");
        assertTrue(AdConfig.adClosed);

        // This is reset by hand because the previous launch closed ads, and a top-level closeAd of
        // 1 must close them on its own.
        AdConfig.adClosed = false;
        splash(200, "{\"code\":200,\"closeAd\":1,\"obj\":{}}");
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void replyOtherThan200OnlyReadsCloseAd() throws Exception {
        // A code other than 200 still honours closeAd but ignores obj and vacation, so adMode
        // stays 0 and the app id falls back to "1".
        splash(200, "{\"code\":500,\"closeAd\":1,\"vacation\":3,\"obj\":{\"huawei\":\"5001\"}}");
        assertTrue(AdConfig.adClosed);
        assertEquals(0, AdConfig.adMode);
        assertEquals("1", AdConfig.getAppId());
        splash(200, "{\"code\":500,\"closeAd\":0}");
        assertFalse(AdConfig.adClosed);
    }

    @Test
    public void errorIsRetriedThreeTimesThenGoesOn() throws Exception {
        // An HTTP 500 is requested three times in total, and the splash still opens the main
        // screen, which the helper asserts.
        assertEquals(3, splash(500, "").size());
    }
}
