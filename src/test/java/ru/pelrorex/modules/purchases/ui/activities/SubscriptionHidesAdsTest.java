package ru.pelrorex.modules.purchases.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.dev.ui.activities.AdLogRun;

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
        View root = AdLogRun.hockeyFeedLog().getWindow().getDecorView();
        // the log's list shows (laid out, its first page read), and it lists no request: no entry's "Start: <time> - <network> - <unit>"
        assertTrue(AppRun.text(root), AppRun.until(() -> log(root) != null));
        AppRun.idle(1000);
        String shown = ComposeNodes.text(root);
        assertTrue(shown, log(root).getChildren().isEmpty());
        assertFalse(shown, shown.contains("Start:"));
    }

    /** The ad log's list (the Compose list node), or null while it is not laid out. */
    private static SemanticsNode log(View root) {
        for (SemanticsNode node : ComposeNodes.nodes(root)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getCollectionInfo())) return node;
        }
        return null;
    }
}
