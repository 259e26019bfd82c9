/*
 * Signs in, opens match 9004, which has not started, and clicks the home team's name on the online
 * tab's vote bar. It then checks the result vote stored in the backend's "matchResultVotes"
 * collection, which the votes helper filters by match id.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchOnlineFragment;

/** A signed-in user votes for the result of a match that has not started, from its online tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchResultVoteTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theOnlineTabSendsTheUsersResultVote() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // match 9004, Зенит - Спартак, not started: its vote bar offers the two teams and a draw
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View online = AppRun.tab(match, MatchOnlineFragment.class);
        // Waiting for the guest team's name ensures the tab has loaded before the home team's name
        // is clicked.
        assertTrue(AppRun.until(() -> AppRun.text(online).contains("Спартак")));
        // Clicks the view showing the home team's name, which sends the home-win choice.
        AppRun.click(online, "Зенит");
        // The vote is sent asynchronously, so the test polls until exactly one is stored for the
        // match.
        assertTrue(AppRun.until(() -> votes(9004).size() == 1));
        JsonObject vote = votes(9004).get(0);
        // User id 2 is the account signed in above.
        assertEquals(2, Json.lng(vote, "userId"));
        assertEquals(0, Json.num(vote, "result")); // the home team's win
    }

    private static List<JsonObject> votes(long matchId) {
        // Returns an empty list when no result vote for the match is stored, which keeps the size
        // check above false.
        return Backend.start().store.where("matchResultVotes", v -> Json.lng(v, "matchId") == matchId);
    }
}
