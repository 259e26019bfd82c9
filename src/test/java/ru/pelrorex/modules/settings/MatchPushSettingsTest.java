/*
 * Registers a push token and goes from settings to the event types screen. It checks that match
 * pushes are on, then opens the match events. That screen is rebuilt from the started intent with
 * an ActivityController so the test can pause and stop it. Afterwards the backend's record for the
 * token must carry YELLOW_CARD set to true.
 */
package ru.pelrorex.modules.settings;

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

/** Match pushes: settings -> event types -> match events lists the football match events; one switched on reaches the push server when the user leaves the screen. */
@RunWith(RobolectricTestRunner.class)
public class MatchPushSettingsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aMatchEventSwitchedOnGoesToThePushServer() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        main.getSharedPreferences("push_preferences", Context.MODE_PRIVATE).edit().putString("registration_id", "push-token-3").commit();
        MainPreferencesActivity settings = (MainPreferencesActivity) AppRun.openSidebarItem(main, R.string.sidebar_preferences);
        AppRun.click(settings.getWindow().getDecorView(), settings.getString(R.string.prefs_notifications_event_types));
        ContainerActivity push = AppRun.follow(ContainerActivity.class);
        View pushScreen = push.getWindow().getDecorView();
        // match pushes are on (their switch), the row's settings button opens the match events
        View matchRow = AppRun.scrollTo(pushScreen, settings.getString(R.string.push_setting_match_events));
        // The settings button is used without touching this switch, so the assertion pins the
        // starting state that the rest of the flow relies on.
        assertTrue(((CompoundButton) matchRow.findViewById(R.id.switch1)).isChecked());
        AppRun.click(matchRow.findViewById(R.id.settings));

        // the match events screen, started as the app started it, left by the user at the end
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the captured intent keeps its extras, so ContainerActivity shows the
        // screen the click asked for. setup drives it through create, start and resume.
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, started).setup();
        View screen = controller.get().getWindow().getDecorView();
        String yellowCards = settings.getString(R.string.push_match_yellow_card);
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains(yellowCards)));
        // The yellow card event is expected to start off, because the final check wants it true
        // after this one click.
        AppRun.click(screen, yellowCards);
        // Pausing and stopping acts out the user leaving the screen, the moment at which this flow
        // expects the change to be sent.
        controller.pause().stop();

        Backend backend = Backend.start();
        assertTrue(AppRun.until(() -> {
            JsonObject device = backend.store.first("push_devices", d -> "push-token-3".equals(d.get("token").getAsString()));
            // has is checked first because getAsBoolean on a missing member would throw a
            // NullPointerException.
            return device != null && device.getAsJsonObject("types").has("YELLOW_CARD") && device.getAsJsonObject("types").get("YELLOW_CARD").getAsBoolean();
        }));
    }
}
