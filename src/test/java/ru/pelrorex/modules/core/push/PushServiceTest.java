/*
 * Feeds RemoteMessage data straight to PushService.onMessageReceived and reads back what
 * Robolectric's NotificationManager shadow holds. A message with an applink gives one notification
 * whose tap starts the link's screen. A match message gives two, including when its categoryId is
 * empty. With "push_is_enabled" false in push_preferences, nothing is shown. Each test launches
 * the app to MainActivity first.
 */
package ru.pelrorex.modules.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.AboutAppActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Push messages that PushService receives become notifications; a tap opens the message's app link. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    private static List<Notification> receive(Map<String, String> data) {
        // setupService creates the service and runs its onCreate, so the message reaches a started
        // service.
        PushService service = Robolectric.setupService(PushService.class);
        // The map given to setData becomes the message's data; every field these tests send goes
        // there.
        service.onMessageReceived(new RemoteMessage.Builder("pelrorex@fcm.googleapis.com").setData(data).build());
        // A short idle before reading lets work the service posts to the main looper run.
        AppRun.idle(200);
        Application app = RuntimeEnvironment.getApplication();
        // getAllNotifications lists every notification posted in this test; Robolectric gives each
        // test a fresh application, so counts do not carry over.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPushWithALinkBecomesANotificationThatOpensTheLinksScreen() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // The applink "about" is expected to open AboutAppActivity, as the check at the end
        // asserts.
        List<Notification> shown = receive(Map.of("applink", "about", "title", "Новая версия", "body", "Что нового в приложении", "message_id", "m-1"));
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Новая версия", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Что нового в приложении", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // a tap starts what the notification's intent holds: AppLinkActivity with the push's link
        List<Intent> tapped = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(notification.contentIntent).getSavedIntent())
                : List.of(shadowOf(notification.contentIntent).getSavedIntents());
        // The last saved intent is started with FLAG_ACTIVITY_NEW_TASK, which starting an activity
        // from outside an activity requires.
        AppRun.start(tapped.get(tapped.size() - 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity opened = AppRun.next(3000);
        assertTrue(String.valueOf(opened), opened instanceof AboutAppActivity);
    }

    @Test
    public void aMatchPushShowsTheMessageAndTheMatchsOwnNotification() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        List<Notification> shown = receive(Map.of("type", "match", "event_id", "501", "categoryId", "208",
                "title", "ЦСКА — Локомотив", "body", "Гол! 1:0", "message_id", "m-2"));
        // One notification is the message itself and the other is the match's own.
        assertEquals(2, shown.size());
        String texts = "";
        // A missing text would be appended as "null", which the contains check below simply does
        // not match.
        for (Notification n : shown) texts += n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\n";
        assertTrue(texts, texts.contains("Гол! 1:0"));
    }

    @Test
    public void aMatchPushWithAnEmptyCategoryStillShowsItsNotifications() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // categoryId is present but empty, and the service must still post both notifications.
        List<Notification> shown = receive(Map.of("type", "match", "event_id", "501", "categoryId", "",
                "title", "ЦСКА — Локомотив", "body", "Гол! 2:0", "message_id", "m-4"));
        assertEquals(2, shown.size());
    }

    @Test
    public void nothingShowsWhenPushesAreOff() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Pushes are switched off after launch and just before the message, so the flag must be
        // read when the message arrives.
        RuntimeEnvironment.getApplication().getSharedPreferences("push_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("push_is_enabled", false).commit();
        assertTrue(receive(Map.of("applink", "about", "title", "Новая версия", "body", "Текст", "message_id", "m-3")).isEmpty());
    }
}
