package ru.pelrorex.modules.match.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The team page: opened by an app link from the running app, it shows the team, its feed and its calendar from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TagDetailsActivityTest {

    @BeforeClass
    public static void backend() {
        // Android tells a spinner's listener of a selection when it lays the spinner out;
        // Robolectric's default tells it at once, before the tag page's selectors hold their items.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void teamLinkShowsTheTeamWithItsNextMatchesAndItsCalendar() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // team Спартак (tag 2201 in stubs/backend/data/teams.json)
        TagDetailsActivity tag = TagPageRun.open(main, "sports://team/2201");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Россия | Открытие Арена")));
        String header = AppRun.text(screen);
        assertTrue(header, header.startsWith("Спартак\n"));
        for (int tab : new int[] {R.string.tab_profile, R.string.tab_lineup, R.string.tab_matches, R.string.tab_stats}) {
            assertTrue(header, header.contains(tag.getString(tab)));
        }
        // the feed tab: the team's last match and the coming ones (Спартак — Зенит, 2:1, yesterday; Зенит — Спартак today)
        View feed = AppRun.tab(tag, tag.getString(R.string.tab_profile));
        assertTrue(AppRun.until(() -> AppRun.text(feed).contains(tag.getString(R.string.actual_games) + "\nЗенит\nСпартак")));
        // the calendar tab: the season's matches of both tournaments, the played one with its score
        View matches = AppRun.tab(tag, tag.getString(R.string.tab_matches));
        assertTrue(AppRun.until(() -> AppRun.text(matches).contains("Спартак — Зенит\n2:1")));
        String calendar = AppRun.text(matches);
        assertTrue(calendar, calendar.contains("Премьер-лига") && calendar.contains("Лига чемпионов\nЗенит — Спартак"));
    }

    @Test
    public void theCalendarTabsShowAgainWhenAllTournamentsFollowOneWithoutMatches() {
        // team ЦСКА (tag 2203) plays in the Лига чемпионов too, with none of its matches there stored yet
        Backend backend = Backend.start();
        synchronized (backend.store) {
            Json.arr(backend.store.get("teams", 203), "tournamentIds").add(102);
        }
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        TagDetailsActivity tag = TagPageRun.open(main, "sports://team/2203");
        View matches = AppRun.tab(tag, tag.getString(R.string.tab_matches));
        View pager = matches.findViewById(R.id.pager);
        View tabs = matches.findViewById(R.id.tabs);
        // all tournaments: the live match (ЦСКА — Локомотив) is on the past tab, the coming one on the other
        assertTrue(AppRun.until(() -> pager.getVisibility() == View.VISIBLE && tabs.getVisibility() == View.VISIBLE));
        Spinner tournaments = matches.findViewById(R.id.spinner1);
        select(tournaments, "Лига чемпионов");
        assertTrue(AppRun.until(() -> matches.findViewById(R.id.zeroData).getVisibility() == View.VISIBLE));
        select(tournaments, tag.getString(R.string.all_tournaments));
        assertTrue(AppRun.until(() -> pager.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    private static void select(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        AppRun.idle(300);
    }
}
