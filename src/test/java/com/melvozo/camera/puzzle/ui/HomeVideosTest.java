/*
 * ShadowMediaPlayer will not accept a data source it has no media info for, so knowEveryVideo
 * gives every source empty info and records each created player's shadow in players, which the
 * playback test waits on. The list tests poll until rows are bound before reading titles. The find
 * helper walks the view tree depth first to reach labels inside the player view.
 */
package com.melvozo.camera.puzzle.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.camera.puzzle.MainActivity;
import com.melvozo.camera.puzzle.Screens;
import com.melvozo.camera.puzzle.common.VideoPlayer;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import picture.hua.camera.puzzle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab's video lists, the ad gate after a tap, and the player. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideosTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void knowEveryVideo() {
        // Any source gets a blank MediaInfo, so the test URLs need not be listed one by one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Shadows are added in creation order, so index 0 is the first player the screen makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void tabsSwitchTheList() {
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView tabs = main.findViewById(R.id.checkList);
        RecyclerView videos = main.findViewById(R.id.rv);
        // The wait ends when the first row shows the first tab's first title. After the tap on tab
        // 1, the next wait ends when it shows that tab's first title.
        Screens.runUntil(() -> "相机拍照技巧".equals(text(videos, 0)));

        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.runUntil(() -> "人像修图".equals(text(videos, 0)));
        // Only the selected tab shows its line view, and the previously selected one goes back to
        // GONE.
        assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.line).getVisibility());
    }

    @Test
    public void tapOpensThePlayerWithThatVideo() {
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView videos = main.findViewById(R.id.rv);
        // findViewHolderForAdapterPosition returns null until row 2 is bound, and text maps that
        // to null.
        Screens.runUntil(() -> text(videos, 2) != null);
        videos.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent[] next = new Intent[1];
        // The tap passes through the ad gate, so the player intent arrives later and is polled
        // for.
        Screens.runUntil(() -> (next[0] = Screens.nextStarted()) != null);

        VideoPlayer player = Screens.launch(next[0]);
        // Exactly one MediaPlayer must exist and reach STARTED, so the screen has to prepare and
        // start playback without any further call from the test.
        Screens.runUntil(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(Uri.parse("https://example.com/video/tips_3.mp4"), players.get(0).getSourceUri());
        assertEquals("滤镜使用技巧", ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertNotNull(find(player.findViewById(R.id.video_player), "滤镜使用技巧"));
    }

    @Test
    public void backInFullScreenLeavesFullScreenFirst() {
        // start only needs some Activity to start from. The intent it records is then launched as
        // the real screen.
        VideoPlayer.start(Robolectric.buildActivity(Activity.class).setup().get(), "人像修图", "https://example.com/video/hot_1.mp4");
        VideoPlayer player = Screens.launch(Screens.nextStarted());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        find(video, "全屏").performClick();
        assertTrue(video.e());
        // In full screen, the exit label is looked up from the whole content view rather than from
        // the video view.
        assertNotNull(find(player.findViewById(android.R.id.content), "退出全屏"));

        // The first back press must turn e() false again, keep the screen open and show the title
        // label. Only the second press finishes the screen.
        player.onBackPressed();
        assertFalse(video.e());
        assertFalse(player.isFinishing());
        assertNotNull(find(video, "人像修图"));

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    private static String text(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returning null for an unbound row lets runUntil keep polling instead of throwing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    /** The text view under root showing exactly this text, or null. */
    private static TextView find(View root, String text) {
        // Only an exact match of the whole text counts. A view that contains it inside longer text
        // does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
