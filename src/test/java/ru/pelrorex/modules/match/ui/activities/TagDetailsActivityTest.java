package ru.pelrorex.modules.match.ui.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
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
}
