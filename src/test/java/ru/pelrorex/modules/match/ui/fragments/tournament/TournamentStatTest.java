package ru.pelrorex.modules.match.ui.fragments.tournament;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;

/** The tournament page's statistics tab: opened by an app link from the running app, it shows the season's scorers from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TournamentStatTest {

    @BeforeClass
    public static void backend() {
        // the season and type spinners select as on a device (Robolectric's legacy selection reports a selection on an empty list)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void statTabShowsTheSeasonsPlayers() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("tournament/1101");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(tag.getString(R.string.tab_stats))));
        View stat = AppRun.tab(tag, tag.getString(R.string.tab_stats));
        assertTrue(AppRun.until(() -> AppRun.text(stat).contains("Сергей Кузнецов")));
        // the scorers of the played Спартак 2:1 Зенит (shirt number, name, team, matches, goals, passes)
        String rows = AppRun.text(stat);
        assertTrue(rows, rows.contains("10\nАлексей Смирнов\nСпартак\n1\n1\n0\n") && rows.contains("9\nСергей Кузнецов\nЗенит\n1\n1\n0\n"));
    }
}
