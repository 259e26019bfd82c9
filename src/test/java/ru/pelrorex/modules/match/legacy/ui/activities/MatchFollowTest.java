/*
 * Opens match 9004 through an app link and follows, then unfollows, the match from its page's
 * menu. After each click the test waits until the menu shows the opposite item and the backend's
 * "matchSubscriptions" records agree. followed reports whether any subscription for the match id
 * is stored, whichever device made it.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.R;

/** Following and unfollowing a match from its page's menu: the stand-in keeps the device's subscription. */
@RunWith(RobolectricTestRunner.class)
public class MatchFollowTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theMatchMenuFollowsAndUnfollowsTheMatch() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        // The follow item appears only once the menu is built for the loaded match, so the test
        // polls before clicking it.
        assertTrue(AppRun.until(() -> AppRun.menuShows(match, R.id.menu_add_to_favorites)));

        shadowOf(match).clickMenuItem(R.id.menu_add_to_favorites);
        // Both conditions sit in one wait, because the menu swap and the stored subscription may
        // arrive in either order.
        assertTrue(AppRun.until(() -> AppRun.menuShows(match, R.id.menu_remove_from_favorites) && followed(9004)));

        shadowOf(match).clickMenuItem(R.id.menu_remove_from_favorites);
        assertTrue(AppRun.until(() -> AppRun.menuShows(match, R.id.menu_add_to_favorites) && !followed(9004)));
    }

    private static boolean followed(long matchId) {
        // This is true when at least one stored subscription has this match id; unfollowing must
        // leave none.
        return !Backend.start().store.where("matchSubscriptions", s -> Json.lng(s, "matchId") == matchId).isEmpty();
    }
}
