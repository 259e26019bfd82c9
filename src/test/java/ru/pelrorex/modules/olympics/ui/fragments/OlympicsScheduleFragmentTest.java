/*
 * Opens the Olympic schedule from the sidebar and waits until the hockey block with its start time
 * is shown. It checks the final's lines in exact order, finds the exhibition event on the full
 * list, then switches to the medal tab and waits until that event is gone while "Четвёрки" stays
 * listed.
 */
package ru.pelrorex.modules.olympics.ui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/**
 * The Olympic schedule, opened from the sidebar after the Games: it shows their last day (20 February
 * of stubs/backend/data/olympicEvents.json) by sport, and its medal tab only the medal events.
 */
@RunWith(RobolectricTestRunner.class)
public class OlympicsScheduleFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarScheduleShowsTheLastDayAndItsMedalEvents() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = AppRun.openSidebarItem(main, R.string.sidebar_olympics_schedule).getWindow().getDecorView();
        boolean shown = AppRun.until(() -> AppRun.text(screen).contains("Хоккей\n07:10"));
        assertTrue(AppRun.text(screen), shown);
        String text = AppRun.text(screen);
        // The lines must follow each other exactly, joined by newlines: sport, time, category,
        // stage, then each team with its place and score.
        assertTrue(text, text.contains("Хоккей\n07:10\nМужчины\nФинал\n1\nФинляндия\n2:1\n2\nРоссия\n1:2"));
        assertNotNull(AppRun.scrollTo(screen, "Показательные выступления"));

        // The tab is found by its label text, then tapped.
        AppRun.click(AppRun.withText(screen, main.getString(R.string.medal_events)));
        // Polled, since the list refreshes after the tab switch; null means no view holds the
        // text.
        assertTrue(AppRun.until(() -> AppRun.scrollTo(screen, "Показательные выступления") == null));
        assertNotNull(AppRun.scrollTo(screen, "Четвёрки"));
    }
}
