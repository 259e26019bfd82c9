package ru.pelrorex.modules.match.legacy.ui.fragments.statistics;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;

/** The statistics hub, opened from the sidebar: the football tournaments of the backend stand-in, popular ones first; a tournament opens its page. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarStatisticsListsTheTournaments() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_statistics);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Лига чемпионов")));
        String text = AppRun.text(screen);
        assertTrue(text, text.contains("Премьер-лига"));
        // hockey's league stays out of the football lists
        assertTrue(text, !text.contains("Континентальная лига"));
        // a tournament of the list opens its page
        AppRun.click(screen, "Премьер-лига");
        Activity page = AppRun.next(3000);
        assertTrue(String.valueOf(page), page instanceof TagDetailsActivity);
        assertTrue(AppRun.until(() -> AppRun.text(page.getWindow().getDecorView()).contains("Премьер-лига")));
    }
}
