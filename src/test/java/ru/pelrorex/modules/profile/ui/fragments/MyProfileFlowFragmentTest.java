/*
 * Logs in, opens the own profile from the main activity's sidebar, and waits until the subscribed
 * tag's name appears. It then checks the user's name and rating points in that same screen text.
 */
package ru.pelrorex.modules.profile.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** My profile: the sidebar's profile row after a login. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileFlowFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void profileRowShowsMyProfileAfterLogin() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        AppRun.openSidebarItem(main, R.string.sidebar_title_profile);
        View screen = main.getWindow().getDecorView();
        // stubs/backend/data/users.json: user 1, his rating points and his subscription to tag 2201
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Спартак")));
        String shown = AppRun.text(screen);
        // Both strings are checked against one snapshot of the screen text, taken after the wait
        // so that the profile has loaded.
        for (String text : new String[] {"Иван", "120"}) {
            assertTrue(shown, shown.contains(text));
        }
    }
}
