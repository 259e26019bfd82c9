package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed_extended.R;

/**
 * The personal feed of a logged-in user without favourite tags: it asks for tags first (the tag
 * search with the popular ones); the first tag chosen turns it into the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class PersonalFeedTagSearchFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void userWithoutTagsChoosesATagAndGetsTheFeed() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // Пётр follows no tags in stubs/backend/data/users.json
        AppRun.logIn("petr@example.org", "petr-pass-3");
        AppRun.openSidebarItem(main, R.string.sidebar_personal_feed);
        View screen = main.findViewById(R.id.fragment_container);
        String hint = main.getString(R.string.tag_search_favorites_hint);
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(hint) && AppRun.text(screen).contains("Зенит")));
        AppRun.click(screen, "Зенит");
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Кузнецов пропустит матч Лиги чемпионов")));
        assertTrue(!AppRun.text(screen).contains(hint));
        // only the news of the tag chosen: the server has it before the feed is asked for
        String shown = AppRun.text(screen);
        assertTrue(shown, !shown.contains("Авангард увёз победу из Петербурга"));
    }
}
