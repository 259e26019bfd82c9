/*
 * Opens settings from the sidebar and taps the our apps entry. It then waits on the container
 * screen until both sport group labels show and checks that this app's own title is absent.
 */
package ru.pelrorex.modules.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;

/** Our apps: settings -> our apps lists the maker's other apps for the user's country, groups by sport, without this app itself. */
@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void settingsListOurOtherApps() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        MainPreferencesActivity settings = (MainPreferencesActivity) AppRun.openSidebarItem(main, R.string.sidebar_preferences);
        View screen = settings.getWindow().getDecorView();
        String ourApps = settings.getString(R.string.prefs_our_apps);
        // The entry can lie below the visible part of the list, so it is scrolled into view before
        // the click by its text.
        AppRun.scrollTo(screen, ourApps);
        AppRun.click(screen, ourApps);

        // stubs/backend/data/configs/apps_list_data/ru/apps.json
        ContainerActivity apps = AppRun.follow(ContainerActivity.class);
        View list = apps.getWindow().getDecorView();
        assertTrue(AppRun.text(list), AppRun.until(() -> AppRun.text(list).contains("Футбол") && AppRun.text(list).contains("Хоккей")));
        // This is read once after the wait. By then the list is filled, so a missing title means
        // it was left out, not that it has not loaded yet.
        assertFalse(AppRun.text(list), AppRun.text(list).contains("Спорт: новости и трансляции"));
    }
}
