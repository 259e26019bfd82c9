/*
 * Checks that app links reach their screens. Each activity test launches the app, follows it to
 * MainActivity, and then either opens a link through AppRun or starts AppLinkActivity directly. It
 * then inspects the resulting activity's window text, its finishing state, the latest toast, or
 * the next activity. The backend is set up once for the whole class. The last test calls the
 * resolver's domain check directly, without any activity.
 */
package ru.pelrorex.modules.core.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.pelrorex.AppRun;
import ru.pelrorex.BuildConfig;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.applinks.core.AppLinkUrlResolver;

/** App links opened from outside the app go through AppLinkActivity to their screens. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void linksOpenTheirScreens() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);

        Activity about = AppRun.openAppLink("about");
        assertTrue(String.valueOf(about), about instanceof AboutAppActivity);
        String text = AppRun.text(about.getWindow().getDecorView());
        assertTrue(text, text.contains(BuildConfig.VERSION_NAME) && text.contains("Спортивные новости"));

        // The reason is passed as "Спам" in the query, and the screen is expected to show it
        // lowercased after the ban_reason label, as " спам".
        Activity ban = AppRun.openAppLink("ban?reason=Спам&ban_type=UserBanned");
        assertTrue(String.valueOf(ban), ban instanceof ContainerActivity);
        // The condition is polled rather than checked once, because the ban text may appear only
        // after the container's content has loaded.
        assertTrue(AppRun.until(() -> AppRun.text(ban.getWindow().getDecorView())
                .contains(ban.getString(R.string.ban_text_72) + "\n" + ban.getString(R.string.ban_reason) + " спам")));
    }

    @Test
    public void anIntentWithoutALinkSaysSoAndOpensTheIndex() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // The intent carries no link at all; FLAG_ACTIVITY_NEW_TASK is required because it starts
        // from the application context rather than from an activity.
        Activity trampoline = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AppLinkActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The activity finishes itself straight away, showing only the error toast, and hands over
        // to the index.
        assertTrue(trampoline.isFinishing());
        assertEquals(trampoline.getString(R.string.error_opening_applink), ShadowToast.getTextOfLatestToast());
        Activity index = AppRun.next(3000);
        assertTrue(String.valueOf(index), index instanceof MainActivity);
    }

    @Test
    public void onlyTheSitesOwnHostsAreResolvedAsItsLinks() {
        // A subdomain of the site's own host counts as one of its links.
        assertTrue(AppLinkUrlResolver.Companion.isDomainSupported("m.pelrorex.ru"));
        // another site whose name holds the domain
        assertFalse(AppLinkUrlResolver.Companion.isDomainSupported("www.tribuna.com.ua"));
    }
}
