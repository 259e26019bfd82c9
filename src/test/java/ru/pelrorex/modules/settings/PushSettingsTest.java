/*
 * Registers a push token, opens the event types screen from settings and rebuilds it from the
 * captured intent so it can be paused and stopped. It checks that three rows exist, flips the
 * replies switch and leaves the screen. It then waits until the backend's device record has
 * COMMENT_REPLY_NEW and checks that it holds the flipped value.
 */
package ru.pelrorex.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;

/** Push settings: settings -> event types lists the kinds of pushes; a kind switched off reaches the push server when the user leaves the screen. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void eventTypesSwitchedOffGoToThePushServer() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        main.getSharedPreferences("push_preferences", Context.MODE_PRIVATE).edit().putString("registration_id", "push-token-1").commit();
        MainPreferencesActivity settings = (MainPreferencesActivity) AppRun.openSidebarItem(main, R.string.sidebar_preferences);
        // Clearing the queue first makes getNextStartedActivity return the intent from this click,
        // not one left over from earlier navigation.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.click(settings.getWindow().getDecorView(), settings.getString(R.string.prefs_notifications_event_types));

        // the push screen, started as the app started it, left by the user at the end
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, started).setup();
        View screen = controller.get().getWindow().getDecorView();
        // A short idle lets the list bind its rows before they are searched.
        AppRun.idle(300);
        for (int row : new int[] {R.string.push_setting_main_news, R.string.push_setting_tags, R.string.push_setting_replies}) {
            assertNotNull(AppRun.text(screen), AppRun.scrollTo(screen, settings.getString(row)));
        }
        CompoundButton toggle = AppRun.scrollTo(screen, settings.getString(R.string.push_setting_replies)).findViewById(R.id.switch1);
        // The starting state is recorded rather than assumed, so the test works either way. For
        // example, a switch that starts on must reach the backend as false.
        boolean was = toggle.isChecked();
        AppRun.click(toggle);
        assertTrue(was != toggle.isChecked());
        controller.pause().stop();

        Backend backend = Backend.start();
        // This waits only for the key to appear. Its value is checked separately, so a wrong value
        // fails with the record's JSON as the message.
        assertTrue(AppRun.until(() -> {
            JsonObject device = backend.store.first("push_devices", d -> "push-token-1".equals(d.get("token").getAsString()));
            return device != null && device.getAsJsonObject("types").has("COMMENT_REPLY_NEW");
        }));
        // The record is fetched again because the lambda's local variable is out of scope here.
        JsonObject device = backend.store.first("push_devices", d -> "push-token-1".equals(d.get("token").getAsString()));
        assertEquals(device.toString(), !was, device.getAsJsonObject("types").get("COMMENT_REPLY_NEW").getAsBoolean());
    }
}
