/*
 * Signs in, opens live match 9003 through an app link and taps the best-player entry on its
 * line-ups tab. It then picks a player in PickMvpActivity and checks the vote stored in the
 * backend's "mvpVotes" collection, which the votes helper filters by match id. Finally it checks
 * that MvpActivity shows the result. The tall screen qualifier lets the line-up rows lay out.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchSetUpFragment;

/** A signed-in user picks the best player of a live match from its line-ups tab (the MVP vote). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchMvpVoteTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theLineUpsTabVotesForTheBestPlayer() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // live match 9003, ЦСКА - Локомотив: the MVP vote is open while it runs
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9003, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        // The label is read from the match module's resources, so the click follows whatever text
        // the app shows.
        String best = match.getString(ru.pelrorex.modules.match.R.string.best_player);
        View lineUps = AppRun.tab(match, MatchSetUpFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(lineUps).contains(best)));
        // Clicks the view that shows the best-player label, which opens the pick screen.
        AppRun.click(lineUps, best);

        Activity pick = AppRun.follow(PickMvpActivity.class);
        // The test waits for another player's name before clicking, so the pick list has loaded.
        assertTrue(AppRun.until(() -> AppRun.text(pick.getWindow().getDecorView()).contains("Роман Егоров")));
        AppRun.click(pick.getWindow().getDecorView(), "Артём Лебедев");
        // Polls until exactly one vote for the match is stored, since the vote is sent
        // asynchronously.
        assertTrue(AppRun.until(() -> votes(9003).size() == 1));
        JsonObject vote = votes(9003).get(0);
        // Expects user id 2, the account signed in above, and player id 307, the picked player.
        assertTrue(vote.toString(), Json.lng(vote, "userId") == 2 && Json.lng(vote, "playerId") == 307);
        assertFalse(Json.bool(vote, "bad"));
        // the result: the only vote is all of them
        View result = AppRun.follow(MvpActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.text(result), AppRun.until(() -> AppRun.text(result).contains("Артём Лебедев")));
        // One vote out of one gives 100%.
        assertTrue(AppRun.text(result), AppRun.text(result).contains("100%"));
    }

    /**
     * Filters the store's "mvpVotes" collection by match id; an empty list means no vote was
     * stored.
     */
    private static List<JsonObject> votes(long matchId) {
        return Backend.start().store.where("mvpVotes", v -> Json.lng(v, "matchId") == matchId);
    }
}
