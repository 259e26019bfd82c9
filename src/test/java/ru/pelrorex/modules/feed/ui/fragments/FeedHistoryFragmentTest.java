/*
 * Publishes a Remote Config value that puts every user in the history's "new" group, then starts
 * the backend. The test opens a news item from the index in the reader, closes it and opens the
 * views_history app link. The history screen must show its title and the item read, but not a news
 * item that was never opened.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;

/**
 * Reading history, kept on the device, for the users that Remote Config's ab_test_history puts in its
 * "new" group: a news item read in the reader shows in the history tab (app link views_history).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class FeedHistoryFragmentTest {

    /**
     * The config is published in class setup, ahead of the backend and of any launch in this
     * class.
     */
    @BeforeClass
    public static void backend() {
        // every user in the "new" group
        FirebaseRemoteConfig.publish(Map.of("ab_test_history", "{\"new\": 1}"));
        AppRun.backend();
    }

    @Test
    public void newsReadInTheReaderShowsInTheHistory() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Авангард увёз победу из Петербурга")));
        AppRun.click(screen, "Авангард увёз победу из Петербурга");
        ContentActivity content = AppRun.follow(ContentActivity.class);
        View reader = content.getWindow().getDecorView();
        // Waiting for the item's tag in the reader means the item has loaded before the reader is
        // closed.
        assertTrue(AppRun.until(() -> AppRun.text(reader).contains("СКА")));
        // The reader is finished and the app idles briefly before the history link is opened.
        content.finish();
        AppRun.idle(300);
        Activity history = AppRun.openAppLink("views_history");
        View shown = history.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(shown).contains(history.getString(R.string.title_feed_history))
                && AppRun.text(shown).contains("Авангард увёз победу из Петербурга")));
        // The unopened derby news shows that the history lists read items, not the feed; the
        // screen's text is the failure message.
        assertTrue(AppRun.text(shown), !AppRun.text(shown).contains("Спартак обыграл Зенит в дерби"));
    }
}
