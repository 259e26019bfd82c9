package ru.pelrorex.modules.purchases.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.core.ui.activities.AboutAppActivity;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.dev.ui.activities.DebugActivity;

/**
 * No ads once the "no ads" subscription is paid (the test's own Play billing service): after
 * MainActivity's purchase check, with the debug screen's "ad logs" switched on, a sport's feed shows
 * its news and none of its ad slots asks for an ad: the app's own ad log stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionHidesAdsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void paidUserGetsTheFeedWithoutAdRequests() {
        PlayBillingService.install(RuntimeEnvironment.getApplication(), "no_ads_month", "subs",
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3));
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
        AppRun.idle(1000);
        String shown = ComposeNodes.text(log.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Start:"));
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
