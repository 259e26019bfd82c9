/*
 * Opens the biathlon calendar through the runner factory that AutoBiathlonModule provides, then
 * checks rows of the current season. After switching the spinner, it checks a row of the season
 * before. Each expected row is the race name and its state, then its start as AutoBiathlonRun.at
 * formats the backend's relative time spec, then, for a finished race, the place, the country and
 * the winner.
 */
package ru.pelrorex.modules.common.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.common.di.modules.AutoBiathlonModule;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;

/** The single-sport calendar (sidebar "calendar"): the stages and races of a season from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @BeforeClass
    public static void backend() {
        // Set before the backend and app start, since the season switch below goes through
        // Spinner.setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void biathlonCalendarShowsTheStagesAndRacesOfEachSeason() throws Exception {
        View screen = AutoBiathlonRun.open("calendar",
                AutoBiathlonModule.INSTANCE.provideCalendarRunnerFactory(new SportEtalonConfig(Categories.BIATHLON.id)), CalendarFragment.class);
        // the current season (stubs/backend/data/raceSeasons.json): a race over with its winner (a relay's: the team), one to come
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.scrollTo(screen, "Этап 1, Контиолахти") != null));
        // For a relay the winner line holds the team, so the country appears twice.
        assertEquals("Индивидуальная гонка\nЗавершена\n" + AutoBiathlonRun.at("-18d 15:10") + "\n1\nНорвегия\nЛарс Холм\n",
                AppRun.text(AppRun.scrollTo(screen, "Индивидуальная гонка")));
        assertEquals("Эстафета\nЗавершена\n" + AutoBiathlonRun.at("-15d 13:45") + "\n1\nНорвегия\nНорвегия\n",
                AppRun.text(AppRun.scrollTo(screen, "Эстафета")));
        // A stage header row holds only its title.
        assertEquals("Этап 3, Анси\n", AppRun.text(AppRun.scrollTo(screen, "Этап 3, Анси")));
        // A race not yet run has no place lines, and its time spec points five days ahead.
        assertEquals("Масс-старт\nНе началась\n" + AutoBiathlonRun.at("+5d 15:00") + "\n", AppRun.text(AppRun.scrollTo(screen, "Масс-старт")));
        // the season before
        AutoBiathlonRun.season(screen, "2025/2026");
        // until waits for the other season's data, which the spinner choice loads anew.
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.scrollTo(screen, "Этап 1, Эстерсунд") != null));
        assertEquals("Спринт\nЗавершена\n" + AutoBiathlonRun.at("-370d 14:15") + "\n1\nШвеция\nЮхан Берг\n",
                AppRun.text(AppRun.scrollTo(screen, "Спринт")));
    }
}
