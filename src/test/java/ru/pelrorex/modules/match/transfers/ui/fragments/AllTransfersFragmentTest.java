package ru.pelrorex.modules.match.transfers.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The transfers of all teams, opened from the sidebar: the latest transfer period's moves from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AllTransfersFragmentTest {

    @BeforeClass
    public static void backend() {
        // Android tells a spinner's listener of a selection when it lays the spinner out;
        // Robolectric's default tells it at once, before the screen's selectors hold their items.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void sidebarTransfersShowsTheMovesOfTheNewestPeriod() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_transfers);
        View screen = main.getWindow().getDecorView();
        // the newest period's confirmed moves (stubs/backend/data/transfers.json), the newest first
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Алексей Смирнов\nЦСКА\nСпартак")));
        String text = AppRun.text(screen);
        assertTrue(text, text.contains(main.getString(R.string.transfers_status_verified) + "\nЗима 2024"));
        assertTrue(text, text.contains("€ 12.5 M"));
        for (int tab : new int[] {R.string.transfers_tab_all, R.string.transfers_tab_week, R.string.transfers_tab_month}) {
            assertTrue(text, text.contains(main.getString(tab)));
        }
    }
}
