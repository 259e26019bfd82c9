package ru.pelrorex.modules.playoff.ui;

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
        click(AppRun.openSidebar(main), main.getString(R.string.tournament_tab_playoff));
        PlayoffActivity playoff = AppRun.follow(PlayoffActivity.class);
        View screen = playoff.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("1/2 финала")));
        String text = AppRun.text(screen);
        // quarter-final Спартак — ЦСКА: 2:1 and 0:0, one series win for Спартак
        assertTrue(text, text.contains("1/4 финала\n"));
        assertTrue(text, text.contains("2\n1\n0\n0\nСпартак\nЦСКА"));
        // semi-final Спартак — Зенит: one match played (3:2), the second still to come
        assertTrue(text, text.contains("3\n2\n—\n—\nСпартак\nЗенит"));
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
