package ru.pelrorex;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The start: from the launcher's intent through the splash to MainActivity and its first section. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void launcherOpensMainActivityOnTheNewsOfTheBackend() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // the sidebar's default item (the index) shows the news feed that the backend serves:
        // the title of its first item in stubs/backend/data/feed.json
        assertTrue(AppRun.until(() -> AppRun.text(main.getWindow().getDecorView()).contains("ЦСКА и Локомотив начали матч")));
    }
}
