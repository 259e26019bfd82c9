/*
 * Starts the app at MainActivity, switches Robolectric's resource qualifiers to German and
 * broadcasts the locale-change intent, then expects a "UserProperty" event carrying locale "de".
 * The nested shadow replaces YandexMetrica.reportEvent so every reported name and attribute map
 * lands in a static list that the test reads; instrumentedPackages lets the library's class be
 * shadowed.
 */
package ru.pelrorex.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yandex.metrica.YandexMetrica;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/**
 * The system's locale change: the manifest's receiver tracks the new language as the user property
 * "locale" (what the app reports to AppMetrica is kept by the shadow below).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.yandex.metrica", shadows = LocaleChangeReceiverTest.ReportedEvents.class)
public class LocaleChangeReceiverTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aNewSystemLocaleIsTrackedAsTheLocaleProperty() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Drops events reported during startup so only what the broadcast causes remains; the list
        // is static and outlives a single test.
        ReportedEvents.events.clear();

        RuntimeEnvironment.setQualifiers("de");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The receiver runs on the main looper, so without idling it would not have run before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> property = new HashMap<>();
        property.put("property_name", "locale");
        property.put("property_value", "de");
        // SimpleEntry and HashMap compare by content, so any reported entry with an equal name and
        // equal attributes matches; on failure the message lists every event.
        assertTrue(String.valueOf(ReportedEvents.events), ReportedEvents.events.contains(new SimpleEntry<>("UserProperty", property)));
    }

    /** Keeps the events the app reports to AppMetrica (whose stand-in drops them). */
    @Implements(YandexMetrica.class)
    public static class ReportedEvents {
        static final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

        @Implementation
        public static void reportEvent(String eventName, Map<String, Object> attributes) {
            events.add(new SimpleEntry<>(eventName, attributes));
        }
    }
}
