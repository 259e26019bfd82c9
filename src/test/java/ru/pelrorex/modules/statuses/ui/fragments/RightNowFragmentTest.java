/*
 * Opens the right-now list from the sidebar while signed out. It checks that the popular statuses
 * appear, with the higher-rated one above the lower.
 */
package ru.pelrorex.modules.statuses.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The "right now" statuses, opened from the sidebar. */
@RunWith(RobolectricTestRunner.class)
public class RightNowFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarItemShowsThePopularStatusesBestRatedFirst() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_rightnow);
        View screen = main.getWindow().getDecorView();
        // the first tab (signed out) is the popular one: stubs/backend/data/statuses.json, rated 3 and 1
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Жду Лигу чемпионов.")));
        String shown = AppRun.text(screen);
        // Order is judged by position in the collected screen text: the status rated 3 must come
        // before the one rated 1.
        assertTrue(shown, shown.indexOf("Какой матч вчера! #Спартак") < shown.indexOf("Жду Лигу чемпионов."));
    }
}
