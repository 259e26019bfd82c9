/*
 * Drives the app from launch through the splash to MainActivity and then opens its sidebar,
 * printing the visible text of each screen's window to standard output; it makes no assertions of
 * its own.
 */
package ru.pelrorex;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.modules.core.ui.activities.MainActivity;

/**
 * README's start command: the app from its launcher to MainActivity and its sidebar. It prints what
 * each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void start() {
        Activity splash = AppRun.launch();
        show(splash, "1-" + splash.getClass().getSimpleName());
        MainActivity main = AppRun.follow(MainActivity.class);
        // Lets time pass before printing the main screen so content it loads can appear.
        AppRun.idle(2000);
        show(main, "2-MainActivity");
        AppRun.openSidebar(main);
        show(main, "3-MainActivity-sidebar");
    }

    private static void show(Activity activity, String name) {
        System.out.println("== " + name);
        System.out.print(AppRun.text(activity.getWindow().getDecorView()));
    }
}
