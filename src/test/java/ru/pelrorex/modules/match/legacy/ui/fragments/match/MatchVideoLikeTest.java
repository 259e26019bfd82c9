/*
 * Opens a live match through a push-style app link, waits for its video tab to list the video, and
 * taps the like icon twice. After each tap the test compares the shown count with the number of
 * like records for video 8603 in the backend's store. The first tap must move the count from 2 to
 * 3 and store one record, and the second tap must leave both unchanged. The likes helper reads the
 * store directly, so it counts what the app sent rather than what the screen shows.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;

/**
 * A video of the match page's video tab liked: its count grows by one and the site counts the like;
 * a second tap on a liked video changes nothing (a video is liked once).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchVideoLikeTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aVideoIsLikedOnce() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // live match 9003 and its video 8603 with 2 likes (stubs/backend/data/match_videos.json)
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9003, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View videos = AppRun.tab(match, MatchVideosFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(videos).contains("Первый тайм: лучшие моменты")));
        TextView count = videos.findViewById(R.id.video_likes_count);
        assertEquals("2", count.getText().toString());

        AppRun.click(videos.findViewById(R.id.video_likes_icon));
        assertTrue(AppRun.until(() -> "3".equals(((TextView) videos.findViewById(R.id.video_likes_count)).getText().toString())));
        assertEquals(1, likes());

        AppRun.click(videos.findViewById(R.id.video_likes_icon));
        // The second tap should change nothing, so there is no state to wait for, and a fixed idle
        // gives any request it sends time to finish before the count and the store are checked.
        AppRun.idle(1000);
        assertEquals("3", ((TextView) videos.findViewById(R.id.video_likes_count)).getText().toString());
        assertEquals(1, likes());
    }

    private static int likes() {
        return Backend.start().store.where("videoLikes", l -> Json.lng(l, "videoId") == 8603).size();
    }
}
