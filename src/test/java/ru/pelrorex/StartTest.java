package ru.pelrorex;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The start: from the launcher's intent through the splash to MainActivity, its first section and its sidebar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void launcherOpensMainActivityOnTheNewsOfTheBackendWithTheSidebar() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // the sidebar's default item (the index) shows the news feed that the backend serves:
        // the title of its first item in stubs/backend/data/feed.json
        assertTrue(AppRun.until(() -> AppRun.text(main.getWindow().getDecorView()).contains("ЦСКА и Локомотив начали матч")));
        // the sidebar lists the items of assets/config/sidebar_config.json
        String sidebar = AppRun.text(AppRun.openSidebar(main));
        for (int item : new int[] {R.string.sidebar_index, R.string.sidebar_personal_feed, R.string.sidebar_bookmarks}) {
            assertTrue(sidebar, sidebar.contains(main.getString(item)));
        }
    }
}
