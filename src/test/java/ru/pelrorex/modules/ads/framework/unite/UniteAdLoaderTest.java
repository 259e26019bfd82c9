package ru.pelrorex.modules.ads.framework.unite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.core.ui.activities.AboutAppActivity;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.dev.ui.activities.DebugActivity;

/**
 * Ads while the user has not paid: with the debug screen's "ad logs" switched on, the ad slots of a
 * sport's feed each ask their ad network (the AdFox stand-in, which never fills) and the feed shows
 * its news without the ad; the app's own ad log (a Compose list) lists each request and its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UniteAdLoaderTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void eachSlotAsksItsAdAndTheFeedGoesOnWithoutIt() {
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
        View root = log.getWindow().getDecorView();
        assertTrue(ComposeNodes.text(root), AppRun.until(() -> ComposeNodes.text(root).contains("adfox - NATIVE_BIG")));
        assertTrue(ComposeNodes.text(root), ComposeNodes.text(root).contains("Error("));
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
