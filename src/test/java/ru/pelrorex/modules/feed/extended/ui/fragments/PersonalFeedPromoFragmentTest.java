/*
 * Opens the personal feed as a guest and checks its login promo, then clicks the promo's login
 * button, signs in on LoginActivity and checks that the same container now shows the followed
 * tag's news and not another tag's. Each step waits on the one before it: the click only opens the
 * login screen, and the feed is read only after that screen has finished.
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
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.extended.R;

/** The personal feed for a guest: its promo asks to log in; after a login through it the feed of the user's tags shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class PersonalFeedPromoFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void guestLogsInFromThePromoAndGetsTheFeed() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_personal_feed);
        View screen = main.findViewById(R.id.fragment_container);
        // Without a login the container shows the promo text, not news; this is the guest state
        // the rest of the test leaves.
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("доступен только авторизованным пользователям")));
        // The button is found by its text, the sidebar's login string.
        AppRun.click(screen, main.getString(R.string.sidebar_login));
        LoginActivity login = AppRun.follow(LoginActivity.class);
        // Ольга follows Зенит (2202) in stubs/backend/data/users.json
        AppRun.signIn(login, "olga@example.org", "olga-pass-2");
        // The login screen finishing is the sign that sign-in went through; the feed is checked
        // only after it.
        assertTrue(AppRun.until(login::isFinishing));
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Кузнецов пропустит матч Лиги чемпионов")));
        String shown = AppRun.text(screen);
        // A headline of a tag the user does not follow must stay out of the feed shown after the
        // login.
        assertTrue(shown, !shown.contains("Авангард увёз победу из Петербурга"));
    }
}
