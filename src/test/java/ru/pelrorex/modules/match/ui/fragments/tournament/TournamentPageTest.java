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

/** The tournament page: opened by an app link from the running app, it shows the tournament's table and calendar from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TournamentPageTest {

    @BeforeClass
    public static void backend() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void tournamentLinkShowsItsTableAndCalendar() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Премьер-лига (tag 1101 in stubs/backend/data/tournaments.json)
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("tournament/1101");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(tag.getString(R.string.tab_table))));
        String header = AppRun.text(screen);
        assertTrue(header, header.contains("Премьер-лига"));
        // the table: Спартак first after its 2:1 over Зенит (place, name, matches, wins, draws, losses, points), Зенит last
        View table = AppRun.tab(tag, tag.getString(R.string.tab_table));
        assertTrue(AppRun.until(() -> AppRun.text(table).contains("Зенит")));
        String rows = AppRun.text(table);
        assertTrue(rows, rows.contains("1\nСпартак\n1\n1\n0\n0\n3\n2\nЦСКА\n") && rows.contains("4\nЗенит\n1\n0\n0\n1\n0\n"));
        // the calendar: the rounds with their matches, the played one with its score
        View calendar = AppRun.tab(tag, tag.getString(R.string.tab_calendar));
        assertTrue(AppRun.until(() -> AppRun.text(calendar).contains("Спартак — Зенит")));
        String matches = AppRun.text(calendar);
        assertTrue(matches, matches.contains("12-й тур\n") && matches.contains("Спартак — Зенит\n2:1"));
    }
}
