package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;

/**
 * Head-to-head: before kickoff the match page's stats tab lists the teams' earlier meetings and
 * their record instead of the match's stats, and the match's stats once it kicks off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchHeadToHeadTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void beforeKickoffTheStatsTabShowsTheTeamsEarlierMatches() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // match 9004, Зенит - Спартак, not started; the teams met in 9001 (Спартак won 2:1) (stubs/backend/data/matches.json)
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View stats = AppRun.tab(match, MatchStatsFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(stats).contains("Предыдущие матчи")));
        String h2h = AppRun.text(stats);
        // Зенит (first team, the home side): no wins; Спартак: one; no draws
        assertTrue(h2h, h2h.contains("Ничьи\n0\n"));
        assertTrue(h2h, h2h.contains("Победы\n0\nПобеды\n1\n"));
        assertTrue(h2h, h2h.contains("Предыдущие матчи\nПремьер-лига\nСпартак\nЗенит\n"));
    }

    @Test
    public void afterItsViewIsMadeAgainTheStatsTabShowsTheStatsOnceTheMatchKicksOff() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View stats = AppRun.tab(match, MatchStatsFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(stats).contains("Предыдущие матчи")));
        // the tab's view is destroyed and made again while its fragment stays, as a pager does with a
        // page that leaves its window and comes back
        Fragment tab = FragmentManager.findFragment(stats);
        match.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        match.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        View remade = AppRun.tab(match, MatchStatsFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(remade).contains("Предыдущие матчи")));
        // the match kicks off: one update (what its timer starts when it runs out) loads it started,
        // and the tab then shows the match's stats instead of the earlier meetings
        Backend backend = Backend.start();
        JsonObject stored;
        synchronized (backend.store) {
            stored = backend.store.get("matches", 9004);
            stored.addProperty("status", "LIVE");
        }
        try {
            match.onTimeElapsed();
            assertTrue(AppRun.until(() -> match.getMatch().isStarted()));
            AppRun.idle(3000);
            assertTrue(AppRun.text(remade), AppRun.text(remade).contains("Удары в створ"));
        } finally {
            synchronized (backend.store) {
                stored.addProperty("status", "NOT_STARTED");
            }
        }
    }
}
