package ru.pelrorex.modules.notifications.presentation.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.notifications.InboxRun;

/** The notifications inbox after a login, opened from the bell of the sidebar's profile row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void inboxListsMyNotificationsAndMarksThemRead() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        ContainerActivity inbox = InboxRun.open(main);
        View screen = inbox.getWindow().getDecorView();
        // stubs/backend/data/notifications.json: user 2's unread answer of user 1 to her comment
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Согласен, второй тайм был сильным.")));
        JsonObject olga = Backend.start().store.get("users", 2);
        // the open inbox has reset the unseen count up to the newest notification
        assertTrue(AppRun.until(() -> Json.lng(olga, "notificationsSeenUpTo") == 40001));
        JsonObject answer = Backend.start().store.get("notifications", 40001);
        assertTrue(Json.bool(answer, "unread"));
        shadowOf(inbox).clickMenuItem(R.id.read_notifications);
        assertTrue(AppRun.until(() -> !Json.bool(answer, "unread")));
    }
}
