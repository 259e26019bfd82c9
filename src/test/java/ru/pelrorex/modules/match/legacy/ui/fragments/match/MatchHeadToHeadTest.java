package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
        assertTrue(AppRun.until(() -> statsTab(match).contains("Предыдущие матчи")));
        String h2h = statsTab(match);
        // Зенит (first team, the home side): no wins; Спартак: one; no draws
        assertTrue(h2h, h2h.contains("Ничьи\n0\n"));
        assertTrue(h2h, h2h.contains("Победы\n0\nПобеды\n1\n"));
        assertTrue(h2h, h2h.contains("Предыдущие матчи\nПремьер-лига\nСпартак\nЗенит\n"));
    }

    /** The texts of the stats tab, paging to it as a swipe does ("" while it has no view). */
    private static String statsTab(MatchActivity match) {
        ViewPager pager = AppRun.find(match.getWindow().getDecorView(), ViewPager.class);
        for (int page = 0; pager != null && pager.getAdapter() != null && page <= pager.getAdapter().getCount(); page++) {
            for (Fragment f : match.getSupportFragmentManager().getFragments()) {
                if (f instanceof MatchStatsFragment && f.getView() != null) return AppRun.text(f.getView());
            }
            if (page < pager.getAdapter().getCount()) {
                pager.setCurrentItem(page, false);
                AppRun.idle(200);
            }
        }
        return "";
    }
}
