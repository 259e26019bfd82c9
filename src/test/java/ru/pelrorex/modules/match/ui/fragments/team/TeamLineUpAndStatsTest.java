package ru.pelrorex.modules.match.ui.fragments.team;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;

/** The team page's line-up and statistics tabs: the team's players by position, and their goals of the season from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen: the lists get room below the page's header
public class TeamLineUpAndStatsTest {

    @BeforeClass
    public static void backend() {
        // the season and tournament spinners select as on a device (Robolectric's legacy selection reports a selection on an empty list)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void lineUpShowsThePlayersByPositionAndStatsTheirGoals() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // team Спартак (tag 2201 in stubs/backend/data/teams.json)
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("team/2201");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(tag.getString(R.string.tab_lineup))));
        // the line-up: each player under his position (goalkeeper, defender, forward), with his number
        View lineUp = AppRun.tab(tag, tag.getString(R.string.tab_lineup));
        assertTrue(AppRun.until(() -> AppRun.text(lineUp).contains("Алексей Смирнов")));
        String players = AppRun.text(lineUp);
        assertTrue(players, players.contains("Вратарь\nДмитрий Орлов\n1\nЗащитник\nИгорь Волков\n5\nНападающий\nАлексей Смирнов\n10\n"));
        // the statistics: the season's scorers of the 2:1 over Зенит (number, name, matches, goals, passes, goals and passes), the goalkeeper's goal conceded
        View stats = AppRun.tab(tag, tag.getString(R.string.tab_stats));
        assertTrue(AppRun.text(stats), AppRun.until(() -> AppRun.text(stats).contains("Дмитрий Орлов")));
        String rows = AppRun.text(stats);
        assertTrue(rows, rows.contains("10\nАлексей Смирнов\n1\n1\n0\n1\n") && rows.contains("5\nИгорь Волков\n1\n1\n0\n1\n"));
        assertTrue(rows, rows.contains("1\nДмитрий Орлов\n1\n1\n0\n"));
    }
}
