/*
 * Without a login, the bell still opens the inbox, and the test polls the screen until one of the
 * sample cards' texts appears.
 */
package ru.pelrorex.modules.notifications.presentation.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.notifications.InboxRun;

/** The notifications inbox, opened from the bell of the sidebar's profile row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationContainerFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void loggedOutBellOffersSignInOverSampleNotifications() {
        // No logIn call here, so the app stays signed out when the inbox opens.
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = InboxRun.open(main).getWindow().getDecorView();
        // AuthNotificationFragment's sample cards (NotificationStubBuilder)
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Сергей Смирнов")));
    }
}
