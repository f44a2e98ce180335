/*
 * Checks the article lists, the more-articles screen and the detail screen against
 * ArticleModel.getData, which the all field loads for each test instance. List checks read adapter
 * items directly and compare titles at an index offset. Clicks then read the serialized model from
 * the started intent. Screens started by a click pass an ad gate first, so the local nextStarted
 * polls for the intent. The detail tests inspect either the HTML handed to the WebView or the
 * failure dialog.
 */
package com.melvozo.camera.puzzle.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.common.DetailActivity;
import com.melvozo.camera.puzzle.model.ArticleModel;
import com.melvozo.camera.puzzle.ui.second.MoreArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private final List<ArticleModel> all = ArticleModel.getData();

    @Test
    public void articleFragmentListsArticlesAndOpensDetailAndMore() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArticleFragment()).commitNow();
        RecyclerView rv1 = host.findViewById(R.id.rv1);
        RecyclerView rv2 = host.findViewById(R.id.rv2);
        // rv1 holds articles 0 to 7 and rv2 holds 8 to 15, with the end index excluded.
        assertArticles(rv1, 0, 8);
        assertArticles(rv2, 8, 16);
        // Rows exist only after a layout pass. rv2's des view shows title2, not title.
        Screens.runUntil(() -> rv2.getChildCount() > 0);
        assertEquals(all.get(8).title2, ((TextView) rv2.getChildAt(0).findViewById(R.id.des)).getText().toString());

        rv1.getChildAt(0).performClick();
        assertEquals(all.get(0).title, openedArticle(nextStarted()).title);
        rv2.getChildAt(0).performClick();
        assertEquals(all.get(8).title, openedArticle(nextStarted()).title);
        host.findViewById(R.id.qtv_more2).performClick();
        assertEquals(MoreArticleActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void moreListsArticles10To29AndOpensDetail() {
        // With type 1 the more screen lists articles 10 to 29, twenty in all.
        Activity more = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MoreArticleActivity.class).putExtra("type", 1));
        RecyclerView list = more.findViewById(R.id.list1);
        assertArticles(list, 10, 30);
        Screens.runUntil(() -> list.getChildCount() > 0);
        // Row 1 maps to article 11 because the list starts at index 10.
        list.getChildAt(1).performClick();
        assertEquals(all.get(11).title, openedArticle(nextStarted()).title);
    }

    @Test
    public void detailShowsTheCleanedArticle() {
        Activity detail = Screens.launch(detailIntent(all.get(10)));
        WebView webView = detail.findViewById(R.id.webView);
        // The article arrives through loadDataWithBaseURL rather than a URL, so the wait is on
        // that data being set.
        Screens.runUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // Images must point at one bundled asset at full width. Passing html as the message prints
        // the whole page when a check fails.
        assertTrue(html, html.contains("<img src=\"file:///android_asset/article/img.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(html, html.contains("<a>更多技巧</a>") && html.contains(all.get(10).title));
        assertFalse(html, html.contains("style=") || html.contains("reply-read"));
    }

    @Test
    public void detailShowsFailureTipWhenArticleCannotBeRead() {
        // Its filePath names an article file the screen is expected to fail to read.
        ArticleModel missing = new ArticleModel();
        missing.title = "缺失";
        missing.filePath = "article/missing.html";
        Activity detail = Screens.launch(detailIntent(missing));
        ArrayList<View> tips = new ArrayList<>();
        // Polls the latest dialog's view tree for the failure text. findViewsWithText adds its
        // matches to tips, so the wait ends on the first poll that finds the text.
        Screens.runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.getWindow().getDecorView().findViewsWithText(tips, "加载失败，请重试！", View.FIND_VIEWS_WITH_TEXT);
            return !tips.isEmpty();
        });
        // On failure the WebView is never given any HTML.
        assertNull(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }

    @SuppressWarnings("unchecked")
    private void assertArticles(RecyclerView list, int from, int to) {
        BaseQuickAdapter<ArticleModel, ?> adapter = (BaseQuickAdapter<ArticleModel, ?>) list.getAdapter();
        // The count is checked first, so a short adapter fails here rather than inside getItem.
        assertEquals(to - from, adapter.getItemCount());
        for (int i = from; i < to; i++) {
            assertEquals(all.get(i).title, adapter.getItem(i - from).title);
        }
    }

    private static Intent detailIntent(ArticleModel article) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("model", article);
    }

    private static ArticleModel openedArticle(Intent intent) {
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The model travels as a Serializable extra under "model", the same key detailIntent uses.
        return (ArticleModel) intent.getSerializableExtra("model");
    }

    /** Waits for the next started screen (through the ad gate), which also lets click debouncing reset. */
    private static Intent nextStarted() {
        // A one-slot array lets the lambda store the intent it found, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        Screens.runUntil(() -> (next[0] = Screens.nextStarted()) != null);
        return next[0];
    }
}
