/*
 * Opens the screen for tag 2201 by its app link after launch. It checks that a TagStatusesActivity
 * lists a status carrying that tag and leaves out one that does not.
 */
package ru.pelrorex.modules.statuses.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The statuses of one tag, opened by its app link (statuses/tag/{id}). */
@RunWith(RobolectricTestRunner.class)
public class TagStatusesActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void tagLinkShowsOnlyTheTagsStatuses() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity screen = AppRun.openAppLink("statuses/tag/2201");
        assertTrue(String.valueOf(screen), screen instanceof TagStatusesActivity);
        View root = screen.getWindow().getDecorView();
        // stubs/backend/data/statuses.json: 30001 carries tag 2201 (Спартак), 30002 does not
        assertTrue(AppRun.text(root), AppRun.until(() -> AppRun.text(root).contains("Какой матч вчера! #Спартак")));
        // The absence is checked only after the tagged status has appeared, so it is not tested
        // against a list that has not loaded yet.
        assertFalse(AppRun.text(root), AppRun.text(root).contains("Жду Лигу чемпионов."));
    }
}
