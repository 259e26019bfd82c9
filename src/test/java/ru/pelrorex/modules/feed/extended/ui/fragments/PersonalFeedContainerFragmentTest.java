/*
 * Launches the app, logs in a user who follows one tag, opens the sidebar's personal feed and
 * checks that the feed lists news of that tag while leaving out news of another tag. The backend
 * is started once for the class before the test launches the app, and the text-measuring paint
 * shadow lets the feed's lists set their text under Robolectric.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments;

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

/** The personal feed (the sidebar's "my feed"): a logged-in user with favourite tags reads the news of those tags. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class PersonalFeedContainerFragmentTest {

    /**
     * Runs once before any test method, so the backend is up before the app launches.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void personalFeedShowsTheNewsOfTheUsersTags() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // Ольга follows Зенит (2202) in stubs/backend/data/users.json
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // The login comes before the sidebar item, so the feed opens for a signed-in user rather
        // than as the guest promo.
        AppRun.openSidebarItem(main, R.string.sidebar_personal_feed);
        View screen = main.findViewById(R.id.fragment_container);
        // The feed fills in after loading, so this polls until a known headline of the followed
        // tag appears.
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Кузнецов пропустит матч Лиги чемпионов")));
        String shown = AppRun.text(screen);
        // Both checks use one snapshot: a feed that listed every news item would still show the
        // other tag's headline and fail here.
        assertTrue(shown, shown.contains("Спартак обыграл Зенит в дерби") && !shown.contains("Авангард увёз победу из Петербурга"));
    }
}
