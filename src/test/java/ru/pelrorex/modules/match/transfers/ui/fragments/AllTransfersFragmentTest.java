package ru.pelrorex.modules.match.transfers.ui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        click(AppRun.openSidebar(main), main.getString(R.string.sidebar_transfers));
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

    /** Clicks the sidebar's row that shows the text, scrolling the sidebar to it, as a finger does. */
    private static void click(View sidebar, String item) {
        RecyclerView list = find(sidebar, RecyclerView.class, null);
        TextView label = find(sidebar, TextView.class, item);
        for (int i = 0; label == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(100);
            label = find(sidebar, TextView.class, item);
        }
        assertNotNull("no sidebar item " + item, label);
        View row = label;
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        AppRun.idle(500);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
