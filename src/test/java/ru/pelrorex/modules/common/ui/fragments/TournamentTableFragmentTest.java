/*
 * Opens the overall standings through AutoBiathlonModule's tournament table runner factory, for
 * biathlon and for auto, and checks rows whose points the backend derives from race places. The
 * auto screen has a ViewPager; the tests treat child 0 as the pilots page and child 1 as the teams
 * page. AutoBiathlonRun.season switches the spinner, after which the pages refill. One test reads
 * the pager's listener list by reflection, and the last checks category names.
 */
package ru.pelrorex.modules.common.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.common.di.modules.AutoBiathlonModule;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;

/**
 * The single-sport overall standings (sidebar "overall_standings"), counted by the backend stand-in from
 * the places of the season's races: biathlon's sportsmen in one list, auto's pilots and teams on two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTableFragmentTest {

    @BeforeClass
    public static void backend() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void biathlonStandingsShowTheSportsmen() throws Exception {
        View screen = AutoBiathlonRun.open("overall_standings",
                AutoBiathlonModule.INSTANCE.provideTournamentTableRunnerFactory(new SportEtalonConfig(Categories.BIATHLON.id)), TournamentTableFragment.class);
        // 90, 75, 60, 50, 45, 40 points a place in the individual races of the current season (the relay gives none)
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.scrollTo(screen, "Ларс Холм") != null));
        // The header comes first, then the two leaders in order: 345 points at place 1 and 300 at
        // place 2. Each row puts the points before the place, country and name.
        assertTrue(AppRun.text(screen), AppRun.text(screen).startsWith("Спортсмены\n345\n1\nНорвегия\nЛарс Холм\n300\n2\nФранция\nПьер Дюбуа\n"));
        // A row further down, reached by scrolling: 170 points at place 6.
        assertEquals("170\n6\nИталия\nЛука Бьянки\n", AppRun.text(AppRun.scrollTo(screen, "Лука Бьянки")));
    }

    @Test
    public void autoStandingsShowThePilotsAndTeamsOfEachSeason() throws Exception {
        View screen = AutoBiathlonRun.open("overall_standings",
                AutoBiathlonModule.INSTANCE.provideTournamentTableRunnerFactory(new SportEtalonConfig(Categories.AUTO.id)), TournamentTableFragment.class);
        // 25, 18, 15, 12, 10, 8 points a place in the races (not the qualifyings); a team has its pilots' points
        ViewPager pager = AppRun.find(screen, ViewPager.class);
        // Both pages must exist before page 0 is scrolled; scrollTo returns null until the pilot's
        // row is there.
        assertTrue(AppRun.text(screen), AppRun.until(() -> pager.getChildCount() == 2 && AppRun.scrollTo(pager.getChildAt(0), "Макс Хофман") != null));
        // A pilot row adds the team after the points: 43 points, then the team, then place 1, the
        // country and the name.
        assertEquals("43\nВектор Моторс\n1\nГермания\nМакс Хофман\n", AppRun.text(AppRun.scrollTo(pager.getChildAt(0), "Макс Хофман")));
        // Another pilot of a different team: 16 points at place 6.
        assertEquals("16\nПолярис\n6\nИталия\nДаниэль Руссо\n", AppRun.text(AppRun.scrollTo(pager.getChildAt(0), "Даниэль Руссо")));
        // false skips the smooth scroll, so page 1 becomes current at once.
        pager.setCurrentItem(1, false);
        // A team row is points, place and name only: 67 points at place 1.
        assertEquals("67\n1\nСтрела Рейсинг\n", AppRun.text(AppRun.scrollTo(pager.getChildAt(1), "Стрела Рейсинг")));
        // the season before: one race
        AutoBiathlonRun.season(screen, "2025");
        // The check waits for the exact new row, not only its presence, since a row with that team
        // can already show from the current season.
        assertTrue(AppRun.text(screen), AppRun.until(() -> pager.getChildCount() == 2 && AppRun.scrollTo(pager.getChildAt(1), "Полярис") != null
                && AppRun.text(AppRun.scrollTo(pager.getChildAt(1), "Полярис")).equals("43\n1\nПолярис\n")));
        // With one race the pilot holds a single place's points: 25, the first place on the 25,
        // 18, 15… scale.
        assertEquals("25\nПолярис\n1\nИталия\nДаниэль Руссо\n", AppRun.text(AppRun.scrollTo(pager.getChildAt(0), "Даниэль Руссо")));
    }

    @Test
    public void aSeasonShownAgainKeepsOnePageSwitchListener() throws Exception {
        View screen = AutoBiathlonRun.open("overall_standings",
                AutoBiathlonModule.INSTANCE.provideTournamentTableRunnerFactory(new SportEtalonConfig(Categories.AUTO.id)), TournamentTableFragment.class);
        ViewPager pager = AppRun.find(screen, ViewPager.class);
        // Both pages must be up before the season switch, so the table has been shown once before
        // it is shown again.
        assertTrue(AppRun.text(screen), AppRun.until(() -> pager.getChildCount() == 2));
        AutoBiathlonRun.season(screen, "2025");
        assertTrue(AppRun.text(screen), AppRun.until(() -> pager.getChildCount() == 2 && AppRun.scrollTo(pager.getChildAt(1), "Полярис") != null));
        // the screen's page switch listener (it tracks each switch) is on the pager once, however often the table is shown
        Field listeners = ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        listeners.setAccessible(true);
        // A listener counts as the screen's when its class name starts with
        // TournamentTableFragment's, which takes in its nested and anonymous classes.
        assertEquals(1, ((List<?>) listeners.get(pager)).stream().filter(l -> l.getClass().getName().startsWith(TournamentTableFragment.class.getName())).count());
    }

    @Test
    public void autoBiathlonAndBoxingCategoriesHaveTheirOwnNames() {
        Context context = RuntimeEnvironment.getApplication();
        // Each name comes from Categories.create with the application context.
        assertEquals("Автоспорт", Categories.create(context, Categories.AUTO).getName());
        assertEquals("Биатлон", Categories.create(context, Categories.BIATHLON).getName());
        assertEquals("Бокс", Categories.create(context, Categories.BOXING).getName());
        // The Categories class in core.api.internal gives the same biathlon name.
        assertEquals("Биатлон", ru.pelrorex.modules.core.api.internal.Categories.create(context,
                ru.pelrorex.modules.core.api.internal.Categories.BIATHLON).getName());
    }
}
