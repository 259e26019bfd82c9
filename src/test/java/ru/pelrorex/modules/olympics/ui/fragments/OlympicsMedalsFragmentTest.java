package ru.pelrorex.modules.olympics.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.olympics.ui.activities.OlympicsTeamActivity;

/**
 * The Olympic medal table, opened from the sidebar: the countries by their medals of the medal events
 * of stubs/backend/data/olympicEvents.json; a country's row opens its team screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OlympicsMedalsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarMedalsShowsTheTableAndACountryOpensItsResults() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = AppRun.openSidebarItem(main, R.string.sidebar_olympics_medals).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Норвегия")));
        String text = AppRun.text(screen);
        // place, country, gold, silver, bronze, total: Россия's two golds and three silvers lead
        assertTrue(text, text.contains("1\nРоссия\n2\n3\n0\n5\n2\nНорвегия\n2\n0\n1\n3\n3\nГермания\n1\n1\n0\n2"));

        AppRun.click(AppRun.scrollTo(screen, "Норвегия"));
        View team = AppRun.follow(OlympicsTeamActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(team).contains("Биатлон")));
        String results = AppRun.text(team);
        assertTrue(results, results.contains("Норвегия\n2\n0\n1\n3\n"));
        assertTrue(results, results.contains("Масс-старт, мужчины"));
        assertTrue(results, results.contains("Тереза Йохауг"));
        // Норвегия took no part in the hockey
        assertFalse(results, results.contains("Хоккей"));
    }
}
