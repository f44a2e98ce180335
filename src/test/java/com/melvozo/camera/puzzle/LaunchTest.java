/*
 * Robolectric tests of the first launch path, starting from the manifest's launcher intent. While
 * the "first" flag in the "LuckyPrivacy" preferences is unset or true, StartActivity shows a
 * PrivacyDialog. Agreeing clears the flag and leads through SplashActivity to a MainActivity with
 * four tabs, the last of which shows MineFragment. Refusing closes the screen and leaves the flag
 * as it was. With the flag false, no dialog appears and SplashActivity follows at once.
 */
package com.melvozo.camera.puzzle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melvozo.camera.puzzle.common.SplashActivity;
import com.melvozo.camera.puzzle.common.StartActivity;
import com.melvozo.camera.puzzle.mine.MineFragment;
import com.melvozo.camera.puzzle.mine.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SharedPreferences privacy() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
    }

    private StartActivity launchApp() {
        Context app = RuntimeEnvironment.getApplication();
        return Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstRunAcceptedLeadsThroughSplashToFourTabs() {
        StartActivity start = launchApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(R.id.yes).performClick();
        // The default true stands for an unset flag, so only a stored false passes.
        assertFalse(privacy().getBoolean("first", true));
        assertTrue(start.isFinishing());
        Intent next = Screens.nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity splash = Screens.launch(next);
        // The splash finishes through tasks on the main looper, which runUntil runs.
        Screens.runUntil(splash::isFinishing);
        MainActivity main = Screens.launch(Screens.nextStarted());
        assertEquals(4, main.tabs.getTabCount());
        assertEquals("我的", main.tabs.getTab(3).getText().toString());
        main.tabs.selectTab(3);
        // The tab change reaches the pager through posted work, so the test waits for it rather
        // than checking at once.
        Screens.runUntil(() -> main.pager.getCurrentItem() == 3);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment));
    }

    @Test
    public void rejectingClosesAndAsksAgainNextTime() {
        StartActivity start = launchApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(start.isFinishing());
        // Null means refusing started no further activity.
        assertNull(Screens.nextStarted());
        assertTrue(privacy().getBoolean("first", true));
    }

    @Test
    public void laterRunGoesStraightToSplash() {
        // commit writes synchronously, so the flag is stored before the launch reads it.
        privacy().edit().putBoolean("first", false).commit();
        StartActivity start = launchApp();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(start.isFinishing());
        assertEquals(SplashActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
