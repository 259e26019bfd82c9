package ru.pelrorex.modules.ads.framework.unite;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.dev.ui.activities.AdLogRun;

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
        View root = AdLogRun.hockeyFeedLog().getWindow().getDecorView();
        assertTrue(ComposeNodes.text(root), AppRun.until(() -> ComposeNodes.text(root).contains("adfox - NATIVE_BIG")));
        assertTrue(ComposeNodes.text(root), ComposeNodes.text(root).contains("Error("));
    }
}
