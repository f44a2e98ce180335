/*
 * Covers the mine tab and what it opens: the ICP line and the tab's three entries, the two
 * clickable policy links in the start screen's dialog, the advice form's checks, and how the
 * policy screen picks a server page or a bundled asset. Screens.nextStarted returns started
 * intents one at a time, so tests drain or read them in the order the taps happen. Each policy
 * test opens its own LocalServer. loadedPage launches a fresh policy screen for the given type and
 * waits for its WebView to load a URL.
 */
package com.melvozo.camera.puzzle.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melvozo.camera.puzzle.LocalServer;
import com.melvozo.camera.puzzle.MainActivity;
import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.common.PrivacyActivity;
import com.melvozo.camera.puzzle.common.StartActivity;
import com.melvozo.camera.puzzle.util.ArticleFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineTabShowsIcpAndOpensItsScreens() {
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        // Page 3 was selected just above. This waits for the fragment's views to exist, and the
        // loop then drains intents left over from launch so later reads see only what each tap
        // starts.
        Screens.runUntil(() -> main.findViewById(R.id.qib_advice) != null);
        while (Screens.nextStarted() != null) ;
        TextView icp = main.findViewById(R.id.tv_provider);
        assertEquals(View.VISIBLE, icp.getVisibility());
        assertEquals("粤ICP备12345678号-1", icp.getText().toString());

        click(main.findViewById(R.id.qib_advice));
        assertEquals(AdviceActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Type 0 is the screen that falls back to privacy_policy.html and type 1 the one that
        // falls back to user_agreement.html, as the fallback tests show.
        click(main.findViewById(R.id.qib_private));
        assertPolicyScreen(0, Screens.nextStarted());
        click(main.findViewById(R.id.qib_user));
        assertPolicyScreen(1, Screens.nextStarted());
    }

    @Test
    public void privacyDialogLinksOpenPolicyScreens() {
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // Each link's own visible text decides which type it must open, so the check holds
            // whatever order getSpans returns.
            String word = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(message);
            assertPolicyScreen(word.equals("隐私政策") ? 0 : 1, Screens.nextStarted());
        }
    }

    @Test
    public void adviceNeedsOneFilledFieldAndKeepsOneChoice() {
        AdviceActivity advice = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AdviceActivity.class));
        // Checking one radio button must leave the other unchecked.
        RadioButton question = advice.findViewById(R.id.rb_question_check);
        question.performClick();
        assertTrue(question.isChecked());
        assertFalse(((RadioButton) advice.findViewById(R.id.rb_advice_check)).isChecked());

        ((EditText) advice.findViewById(R.id.edit_des)).setText("   ");
        ((EditText) advice.findViewById(R.id.edit_phone)).setText(" ");
        // Fields holding only spaces count as empty, so submitting shows the toast and the screen
        // stays open.
        click(advice.findViewById(R.id.btnSubmit));
        assertEquals("未输入反馈建议及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());

        ((EditText) advice.findViewById(R.id.edit_phone)).setText("13800000000");
        // One filled field is enough: a phone number with a still-blank description submits and
        // finishes the screen.
        click(advice.findViewById(R.id.btnSubmit));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    @Test
    public void policyScreensLoadTheServerPageOnCode200() throws Exception {
        // Both screens get the same canned pageUrl and are expected to put it after one fixed
        // base.
        try (LocalServer server = new LocalServer(200, "{\"code\":200,\"obj\":{\"pageUrl\":\"page/7.html\"}}")) {
            assertEquals("https://advert.example/m/page/7.html", loadedPage(0));
            assertEquals("https://advert.example/m/page/7.html", loadedPage(1));
            // The two types differ only in the umengid they send: type 1 appends .UserRule to the
            // package name. Both send channelId 8.
            assertEquals("/api/getPolicyInfo?umengid=picture.hua.camera.puzzle&channelId=8", server.requests.get(0));
            assertEquals("/api/getPolicyInfo?umengid=picture.hua.camera.puzzle.UserRule&channelId=8", server.requests.get(1));
        }
    }

    @Test
    public void policyScreensLoadTheBundledPageOnOtherCode() throws Exception {
        // A reply whose code is not 200 falls back to the bundled asset, the same as the HTTP
        // error in the next test.
        try (LocalServer server = new LocalServer(200, "{\"code\":500,\"msg\":\"none\"}")) {
            assertBundledPage("privacy_policy.html", loadedPage(0));
            assertBundledPage("user_agreement.html", loadedPage(1));
        }
    }

    @Test
    public void policyScreensLoadTheBundledPageOnError() throws Exception {
        try (LocalServer server = new LocalServer(500, "")) {
            assertBundledPage("privacy_policy.html", loadedPage(0));
            assertBundledPage("user_agreement.html", loadedPage(1));
        }
    }

    /** Clicks, then lets ButterKnife's click debouncing reset. */
    private static void click(View view) {
        view.performClick();
        // Idling runs the tasks the click posted, so a second click in the same test is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPolicyScreen(int type, Intent intent) {
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        // A missing type extra reads as -1, which fails against both 0 and 1.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    private static String loadedPage(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        WebView webView = Screens.launch(intent).findViewById(R.id.webView);
        // Waits for the first loadUrl, which comes only after the server has answered or failed.
        Screens.runUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The page is the bundled asset, and it has the two functions the screen calls on it. */
    private static void assertBundledPage(String asset, String url) {
        // ArticleFileUtil.read is given the same asset name that the file URL points at, so the
        // content check is on the page that was loaded.
        assertEquals("file:///android_asset/" + asset, url);
        String page = ArticleFileUtil.read(asset);
        assertTrue(page.contains("function setCompany(name)") && page.contains("function textModify(appName)"));
    }
}
