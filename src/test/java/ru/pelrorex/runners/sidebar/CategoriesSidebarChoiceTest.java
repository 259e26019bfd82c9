/*
 * Reads the sidebar's text and checks that three sports are present and Теннис is absent. It then
 * opens the sports choice through the favourites group's item, picks Теннис, presses done, and
 * waits for the sidebar to list it.
 */
package ru.pelrorex.runners.sidebar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/**
 * The sidebar's kinds of sport start as the first three sports of the site; its group's button opens
 * the choice of sports, and a sport chosen there joins the sidebar.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesSidebarChoiceTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aSportChosenForTheSidebarJoinsIt() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        String before = AppRun.sidebarText(main);
        assertTrue(before, lines(before, "Футбол") && lines(before, "Хоккей") && lines(before, "Баскетбол"));
        assertFalse(before, lines(before, "Теннис"));

        Activity choice = AppRun.openSidebarItem(main, R.string.sp_home_category_favorite_title);
        assertTrue(String.valueOf(choice), choice instanceof ContainerActivity);
        View root = choice.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.list);
        assertTrue(AppRun.text(root), AppRun.until(() -> {
            // Each poll scrolls to the last item, because the list binds only the rows in view.
            // Without the scroll, Теннис near the end might never appear in the text.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return lines(AppRun.text(root), "Теннис");
        }));
        AppRun.click(root, "Теннис");
        AppRun.click(root.findViewById(R.id.doneButton));
        // The sidebar is read only after the choice screen closes, once the choice has been
        // applied.
        assertTrue(AppRun.until(choice::isFinishing));

        assertTrue(AppRun.sidebarText(main), AppRun.until(() -> lines(AppRun.sidebarText(main), "Теннис")));
    }

    /**
     * Splits the text on newlines and matches whole lines only. For example, "Теннис" matches a
     * line "Теннис" but not a line that merely contains it.
     */
    private static boolean lines(String text, String line) {
        return Arrays.asList(text.split("\n")).contains(line);
    }
}
