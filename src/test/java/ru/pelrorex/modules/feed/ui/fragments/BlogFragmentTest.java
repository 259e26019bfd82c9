/*
 * Logs a user in, opens blog 2 by its app link and waits for one of its posts. It then toggles the
 * subscription through the options menu: subscribe shows and is clicked, unsubscribe replaces it
 * and is clicked, and subscribe shows again. Every menu state is waited for with until instead of
 * being checked at once.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/** A blog's page (app link blog/<id>): its posts, and a logged-in user subscribes to it and unsubscribes again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class BlogFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void blogPageShowsItsPostsAndTakesASubscription() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Иван reads the blog Тактика (1), not Лёд (2)
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        // The user follows blog 1 but not blog 2, so this blog's menu is expected to start with
        // subscribe.
        Activity blog = AppRun.openAppLink("blog/2");
        assertTrue(String.valueOf(blog), blog instanceof ContainerActivity);
        View screen = blog.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Вратари КХЛ: кто лучший")));
        assertTrue(AppRun.until(() -> AppRun.menuShows(blog, R.id.menu_subscribe)));
        // Robolectric's clickMenuItem returns whether the click went through, and asserting that
        // result makes a missing item fail here.
        assertTrue(shadowOf(blog).clickMenuItem(R.id.menu_subscribe));
        assertTrue(AppRun.until(() -> AppRun.menuShows(blog, R.id.menu_unsubscribe)));
        assertTrue(shadowOf(blog).clickMenuItem(R.id.menu_unsubscribe));
        // Ending on subscribe proves the unsubscribe took effect.
        assertTrue(AppRun.until(() -> AppRun.menuShows(blog, R.id.menu_subscribe)));
    }

    /** Whether the activity's options menu shows the item. */
}
