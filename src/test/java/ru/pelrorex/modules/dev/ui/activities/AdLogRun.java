package ru.pelrorex.modules.dev.ui.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.AboutAppActivity;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/**
 * The app's own ad log (the debug screen's "ad logs": a Compose list of each ad request and its
 * answer) as a developer reads it, for the ads tests: the steps from the launch to the log.
 */
public final class AdLogRun {

    private AdLogRun() {
    }

    /**
     * Launches the app; once the main feed shows, switches the debug screen's ad logs on, opens the
     * hockey feed from the sidebar and, once it shows, the ad log. Returns the log's screen.
     */
    public static Activity hockeyFeedLog() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View feed = main.getWindow().getDecorView();
        assertTrue(AppRun.text(feed), AppRun.until(() -> AppRun.text(feed).contains("ЦСКА и Локомотив начали матч")));
        AppRun.idle(1000);

        DebugActivity debug = debugScreen();
        AppRun.click(debug.findViewById(R.id.enable_ad_logs));
        debug.finish();
        AppRun.openSidebarItem(main, "Хоккей");
        assertTrue(AppRun.text(feed), AppRun.until(() -> AppRun.text(feed).contains("Авангард увёз победу из Петербурга")));
        AppRun.idle(1000);

        AppRun.click(debugScreen().findViewById(R.id.show_ad_logs));
        Activity log = AppRun.next(3000);
        assertTrue(String.valueOf(log), log instanceof ContainerActivity);
        return log;
    }

    /** The debug screen, as a developer opens it: ten taps on the logo of the about screen. */
    private static DebugActivity debugScreen() {
        Activity about = AppRun.openAppLink("about");
        assertTrue(String.valueOf(about), about instanceof AboutAppActivity);
        for (int tap = 0; tap < 10; tap++) AppRun.click(about.findViewById(R.id.app_logo));
        Activity debug = AppRun.next(3000);
        assertTrue(String.valueOf(debug), debug instanceof DebugActivity);
        about.finish();
        return (DebugActivity) debug;
    }
}
