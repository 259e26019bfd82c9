/*
 * Opens other users' profiles through app links after the main activity has started, without a
 * login. The first test expects the profile to be hosted in a ContainerActivity and checks the
 * name, points, subscribed tag and best post once the best-posts header shows. The second opens a
 * user with no favourite tags and no posts. It checks that both the profile and its feed tab
 * render without the generic error message.
 */
package ru.pelrorex.modules.profile.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Another user's profile, opened by its app link after the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void profileLinkShowsTheUsersInfo() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity profile = AppRun.openAppLink("profile/2");
        assertTrue(String.valueOf(profile), profile instanceof ContainerActivity);
        View screen = profile.getWindow().getDecorView();
        // stubs/backend/data/users.json: user 2, her rating points, her subscription (tag 2202) and her best post
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Лучшие посты")));
        String shown = AppRun.text(screen);
        // Each expected string is checked against the single snapshot taken after the wait, and
        // the failure message carries the whole screen text.
        for (String text : new String[] {"Ольга", "540", "Зенит", "Дерби: схема 4-3-3 против 3-5-2"}) {
            assertTrue(shown, shown.contains(text));
        }
    }

    @Test
    public void profileOfAUserWithoutFavouriteTagsOrPostsShowsItsTabs() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // user 3 (Пётр) has no favourite tags and no posts: the first pages of both are empty
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_happened_try_later);
        Activity profile = AppRun.openAppLink("profile/3");
        View screen = profile.getWindow().getDecorView();
        // Waiting for both the name and the blog-author header lets the profile's sections load
        // before the absence of the error is checked.
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Пётр") && AppRun.text(screen).contains("Автор блогов")));
        assertFalse(AppRun.text(screen), AppRun.text(screen).contains(error));
        View feed = AppRun.openAppLink("profile/3/feed").getWindow().getDecorView();
        // his comments (stubs/backend/data/comments.json) under the empty posts
        assertTrue(AppRun.text(feed), AppRun.until(() -> AppRun.text(feed).contains("А я считаю, что судья помог.")));
        assertFalse(AppRun.text(feed), AppRun.text(feed).contains(error));
    }
}
