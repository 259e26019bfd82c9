package ru.pelrorex.modules.playoff.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The play-off bracket, opened from the sidebar: the stages and pairings of stubs/backend/data/playoffs.json with the series won so far. */
@RunWith(RobolectricTestRunner.class)
public class PlayoffActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarPlayoffShowsTheStagesWithTheirSeries() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        PlayoffActivity playoff = (PlayoffActivity) AppRun.openSidebarItem(main, R.string.tournament_tab_playoff);
        View screen = playoff.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("1/2 финала")));
        String text = AppRun.text(screen);
        // quarter-final Спартак — ЦСКА: 2:1 and 0:0, one series win for Спартак
        assertTrue(text, text.contains("1/4 финала\n"));
        assertTrue(text, text.contains("2\n1\n0\n0\nСпартак\nЦСКА"));
        // semi-final Спартак — Зенит: one match played (3:2), the second still to come
        assertTrue(text, text.contains("3\n2\n—\n—\nСпартак\nЗенит"));
    }
}
