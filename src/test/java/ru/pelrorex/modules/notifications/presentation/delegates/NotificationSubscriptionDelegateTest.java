package ru.pelrorex.modules.notifications.presentation.delegates;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.areas.Notifications;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The badge of the sidebar's profile row, fed by the NewNotifications subscription. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSubscriptionDelegateTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void newNotificationRaisesTheBadgeOfTheProfileRow() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        View sidebar = AppRun.openSidebar(main);
        // stubs/backend/data/notifications.json: user 1 has one notification he has not seen yet
        assertTrue(badge(sidebar), AppRun.until(() -> badge(sidebar).equals("1")));
        // user 3 subscribes to user 1: the stand-in sends it to user 1's subscription
        Backend backend = Backend.start();
        synchronized (backend.store) {
            Notifications.add(backend, 1, "USER_SUBSCRIBED", Json.of("__typename", "notificationSubscriber", "subscriberId", 3));
        }
        assertTrue(badge(sidebar), AppRun.until(() -> badge(sidebar).equals("2")));
    }

    /** The badge text of the profile row (the row that holds the bell). */
    private static String badge(View sidebar) {
        View bell = sidebar.findViewById(R.id.notification_icon);
        if (bell == null) return "";
        TextView badge = ((View) bell.getParent()).findViewById(R.id.material_drawer_badge);
        return badge == null || badge.getVisibility() != View.VISIBLE ? "" : badge.getText().toString();
    }
}
