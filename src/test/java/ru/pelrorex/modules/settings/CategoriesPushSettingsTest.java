/*
 * Sets a push registration id, then walks from settings to the event types screen. There it
 * switches on pushes by sport, opens the sports list, ticks one sport and taps done. It then waits
 * on the in-process backend's store until the device with that token lists section 209 among its
 * sections.
 */
package ru.pelrorex.modules.settings;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;

/** Pushes by sport: settings -> event types -> favourite sports lists the sports; one ticked reaches the push server when the user taps done. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesPushSettingsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aSportTickedGoesToThePushServer() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // The id is written once MainActivity is up and before settings open. The token is what
        // identifies this device in the backend's push_devices records.
        main.getSharedPreferences("push_preferences", Context.MODE_PRIVATE).edit().putString("registration_id", "push-token-2").commit();
        MainPreferencesActivity settings = (MainPreferencesActivity) AppRun.openSidebarItem(main, R.string.sidebar_preferences);
        AppRun.click(settings.getWindow().getDecorView(), settings.getString(R.string.prefs_notifications_event_types));
        ContainerActivity push = AppRun.follow(ContainerActivity.class);
        View pushScreen = push.getWindow().getDecorView();
        // the row switches pushes by sport on, its settings button opens the sports
        View sportsRow = AppRun.scrollTo(pushScreen, settings.getString(R.string.push_setting_sports));
        AppRun.click(sportsRow);
        AppRun.click(sportsRow.findViewById(R.id.settings));

        ContainerActivity sports = AppRun.follow(ContainerActivity.class);
        View screen = sports.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Хоккей")));
        AppRun.click(AppRun.scrollTo(screen, "Хоккей"));
        AppRun.click(screen, sports.getString(R.string.done));
        // Done finishes the sports screen; the upload is checked afterwards, so it may arrive
        // asynchronously.
        assertTrue(sports.isFinishing());

        Backend backend = Backend.start();
        // The device record may not exist yet, so it is null-checked before its sections are read.
        // Matching on the array's JSON text accepts 209 whether it is stored as a number or a
        // string.
        assertTrue(AppRun.until(() -> {
            JsonObject device = backend.store.first("push_devices", d -> "push-token-2".equals(d.get("token").getAsString()));
            return device != null && device.getAsJsonArray("sections").toString().contains("209");
        }));
    }
}
