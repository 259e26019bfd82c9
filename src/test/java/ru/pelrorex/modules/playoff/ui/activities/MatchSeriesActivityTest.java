package ru.pelrorex.modules.playoff.ui.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.format.DateTimeFormatter;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;

/** A play-off series: the hockey tournament's table tab shows its play-off, whose long final opens its page with all its matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen: the bracket gets room below the page's header
public class MatchSeriesActivityTest {

    @BeforeClass
    public static void backend() {
        // the table tab's selectors select as on a device (Robolectric's legacy selection reports a selection on an empty list)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void finalSeriesShowsAllItsMatches() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Континентальная лига (tag 1103 in stubs/backend/data/tournaments.json), its final СКА — Авангард in playoffs.json
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("tournament/1103");
        View screen = tag.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains(tag.getString(R.string.tab_table))));
        View tableTab = AppRun.tab(tag, tag.getString(R.string.tab_table));
        assertTrue(AppRun.until(() -> AppRun.text(tableTab).contains(tag.getString(R.string.tournament_tab_playoff))));
        ViewPager stages = tableTab.findViewById(R.id.pager);
        stages.setCurrentItem(1, false);
        assertTrue(AppRun.until(() -> AppRun.text(tableTab).contains("Авангард")));
        View allSeries = tableTab.findViewById(R.id.allSeries);
        AppRun.click(allSeries);
        MatchSeriesActivity series = AppRun.follow(MatchSeriesActivity.class);
        View page = series.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(page).contains(day("-3d 19:30"))));
        // the final's matches (playoffs.json, days relative to today), each with its date and score: the played ones 3:1, 2:4, 5:2, 2:1, and the next one
        String matches = AppRun.text(page);
        assertTrue(matches, matches.contains(day("-9d 19:30") + "\nСКА\n3\nАвангард\n1\n" + day("-7d 19:30") + "\nСКА\n2\nАвангард\n4\n"
                + day("-5d 19:30") + "\nСКА\n5\nАвангард\n2\n" + day("-3d 19:30") + "\nСКА\n2\nАвангард\n1\n" + day("1d 19:30") + "\nСКА\n"));
    }

    /** The day of a match of playoffs.json ("$time:" + spec, relative to the stand-in's load) as the page shows it. */
    private static String day(String spec) {
        return Backend.start().store.at(spec).format(DateTimeFormatter.ofPattern("dd.MM"));
    }
}
