/*
 * Opens the Хоккей item from the main screen's sidebar. It checks that the same main activity then
 * shows a hockey headline and not a football one.
 */
package ru.pelrorex.runners.sidebar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The sidebar's kinds of sport (stubs/backend/data/sports.json): a sport's item shows that sport's news. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesSidebarAdapterTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aSportsItemShowsThatSportsNews() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        Activity shown = AppRun.openSidebarItem(main, "Хоккей");
        // The item starts no new activity; the news shows in the same MainActivity.
        assertSame(main, shown);
        assertTrue(AppRun.text(main.getWindow().getDecorView()), AppRun.until(() ->
                AppRun.text(main.getWindow().getDecorView()).contains("Авангард увёз победу из Петербурга")));
        // The absence is checked only after the hockey headline arrived, so it shows the list was
        // narrowed, not merely still loading.
        assertFalse(AppRun.text(main.getWindow().getDecorView()).contains("Спартак обыграл Зенит в дерби"));
    }
}
