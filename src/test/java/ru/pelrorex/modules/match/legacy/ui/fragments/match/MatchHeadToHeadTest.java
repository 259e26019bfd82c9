package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;

/**
 * Head-to-head: before kickoff the match page's stats tab lists the teams' earlier meetings and
 * their record instead of the match's stats.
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
}
