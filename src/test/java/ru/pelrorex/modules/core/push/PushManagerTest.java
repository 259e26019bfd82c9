/*
 * Seeds a push token in "push_preferences", launches the app and waits for the backend's
 * "push_devices" collection to hold one device with its settings. It then follows match 9004 from
 * the match screen and unfollows it, each time waiting for the device's "events" array to gain or
 * lose that id. devices() and device() read the collection afresh on each call, so the polls see
 * new writes.
 */
package ru.pelrorex.modules.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.BuildConfig;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;

/**
 * Push server requests: at the start the app sends the push settings of its token (registered with
 * Firebase on an earlier run: Firebase's servers are not reached here); a followed match becomes a
 * push subscription of the device, an unfollowed one stops being one.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    /**
     * Compared with the device's "token" field once the settings arrive.
     */
    private static final String TOKEN = "token-of-an-earlier-run";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theStartSendsTheSettingsAndFollowedMatchesBecomeSubscriptions() {
        // The token is paired with the build's own version code. commit writes at once, so both
        // values are in place before the app starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("push_preferences", Context.MODE_PRIVATE).edit()
                .putString("registration_id", TOKEN).putInt("version_code", BuildConfig.CONFIG.getVersionCode()).commit();
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Waits for exactly one device and for it to carry a "language" field, which shows that
        // its settings have been sent.
        assertTrue(String.valueOf(devices()), AppRun.until(() -> devices().size() == 1 && device().has("language")));
        JsonObject device = device();
        assertEquals(TOKEN, Json.str(device, "token"));
        assertEquals(BuildConfig.CONFIG.getAppId(), Json.str(device, "bundle"));
        // "types" must be a non-empty object; its keys are not checked.
        assertTrue(device.toString(), Json.obj(device, "types").size() > 0);

        // Opens match 9004 of category 208 as a push tap does, through AppLinkActivity.
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        // The favorites item is polled for, since it may show only after the match screen is
        // ready.
        assertTrue(AppRun.until(() -> AppRun.menuShows(match, R.id.menu_add_to_favorites)));
        shadowOf(match).clickMenuItem(R.id.menu_add_to_favorites);
        assertTrue(String.valueOf(device()), AppRun.until(() -> Json.contains(Json.arr(device(), "events"), 9004)));

        // The remove item is clicked straight away; only the device's events are polled
        // afterwards.
        shadowOf(match).clickMenuItem(R.id.menu_remove_from_favorites);
        assertTrue(String.valueOf(device()), AppRun.until(() -> !Json.contains(Json.arr(device(), "events"), 9004)));
    }

    private static List<JsonObject> devices() {
        return Backend.start().store.collection("push_devices");
    }

    /**
     * get(0) throws on an empty list; the earlier until has already made sure that one device
     * exists.
     */
    private static JsonObject device() {
        return devices().get(0);
    }
}
