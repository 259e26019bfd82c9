package ru.pelrorex.modules.statuses.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The "right now" statuses, opened from the sidebar. */
@RunWith(RobolectricTestRunner.class)
public class RightNowFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarItemShowsThePopularStatusesBestRatedFirst() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        openSidebarItem(main, main.getString(R.string.sidebar_rightnow));
        View screen = main.getWindow().getDecorView();
        // the first tab (signed out) is the popular one: stubs/backend/data/statuses.json, rated 3 and 1
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Жду Лигу чемпионов.")));
        String shown = AppRun.text(screen);
        assertTrue(shown, shown.indexOf("Какой матч вчера! #Спартак") < shown.indexOf("Жду Лигу чемпионов."));
    }

    /** Clicks the sidebar's item that shows the text, as a user does, and lets the drawer close. */
    private static void openSidebarItem(MainActivity main, String text) {
        RecyclerView list = find(AppRun.openSidebar(main));
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppRun.idle(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (AppRun.text(item).trim().equals(text)) {
                    item.performClick();
                    drawFrames(main, 1000);
                    return;
                }
            }
        }
        throw new AssertionError("no sidebar item " + text + " in\n" + AppRun.text(list));
    }

    /**
     * Draws the window for a while, as the screen does frame by frame: the drawer's closing slide
     * (a ViewDragHelper settling in computeScroll) moves on only when the window is drawn.
     */
    private static void drawFrames(MainActivity main, long ms) {
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            decor.draw(canvas);
            AppRun.idle(20);
        }
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
