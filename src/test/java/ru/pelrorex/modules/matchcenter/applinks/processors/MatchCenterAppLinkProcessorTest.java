/*
 * Checks that a match-center link for a day two days ahead, sent as an outside VIEW intent to
 * AppLinkActivity, ends that activity and leaves MainActivity showing the match center with that
 * day's page resumed. The test launches the app and reaches MainActivity first, then starts the
 * link and follows the next MainActivity. It then polls the day's page text until the expected
 * teams and tournament appear, and checks that a team of another day is absent.
 */
package ru.pelrorex.modules.matchcenter.applinks.processors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.page;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.pageFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun;

/** The match-center app link opens the match center on the link's day. */
@RunWith(RobolectricTestRunner.class)
public class MatchCenterAppLinkProcessorTest {

    /**
     * JUnit runs this once before the class's test, so AppRun.backend() is done before the app is
     * launched.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theLinkOfADayOpensTheMatchCenterOnThatDay() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // The date is relative to the test's clock: if it runs on 10 March, the link names 12
        // March. The same value keys pageFor and page below.
        LocalDate day = LocalDate.now().plusDays(2);
        // a link from outside the app, as the app's own builder writes it: sports://match-center/<day>
        Application app = RuntimeEnvironment.getApplication();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context, not from an activity.
        Intent link = new Intent(Intent.ACTION_VIEW, MatchCenterApplinks.INSTANCE.MatchCenter(day, -1L).getUri())
                .setClass(app, AppLinkActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity trampoline = AppRun.start(link);
        // AppLinkActivity only hands the link on, so it is already finishing once it has started.
        assertTrue(trampoline.isFinishing());
        MatchCenterFragment center = MatchCenterRun.shown(AppRun.follow(MainActivity.class));
        // the day's page is the one shown: the data's match of that day without a time, Локомотив – Спартак
        assertTrue(AppRun.until(() -> pageFor(center, day) != null && pageFor(center, day).isResumed()));
        assertTrue(AppRun.until(() -> page(center, day).contains("Локомотив")));
        String page = page(center, day);
        assertTrue(page, page.contains("Спартак") && page.contains("Премьер-лига"));
        // ЦСКА plays today in the data (see MatchCenterCollapseAllTest), so its absence shows the
        // page is not today's.
        assertFalse(page, page.contains("ЦСКА"));
    }
}
