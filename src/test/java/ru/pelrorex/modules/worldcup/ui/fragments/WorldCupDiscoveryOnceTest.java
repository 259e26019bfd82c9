/*
 * Runs the discovery once through WorldCupCountriesDiscoveryTest.countriesScreen, picks a country
 * and confirms it. It waits for the countries screen to close, then opens the same tournament link
 * again and checks that neither discovery text appears.
 */
package ru.pelrorex.modules.worldcup.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;

/** The World Cup's discovery runs once: after the countries screen is done, the page opens without it (WorldCupTagDiscovery's flags). */
@RunWith(RobolectricTestRunner.class)
public class WorldCupDiscoveryOnceTest {

    @BeforeClass
    public static void backend() {
        // This setup matches WorldCupCountriesDiscoveryTest's, so its countriesScreen behaves here
        // as it does there.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
        FirebaseRemoteConfig.publish(Map.of("onboarding_worldcup_tag", "true"));
    }

    @Test
    public void aFinishedDiscoveryIsNotShownAgain() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        View countries = WorldCupCountriesDiscoveryTest.countriesScreen();
        AppRun.click(countries, "Франция");
        AppRun.click(countries.findViewById(R.id.next_button));
        // The countries screen counts as closed once no view with that text remains under it.
        assertTrue(AppRun.until(() -> AppRun.withText(countries, "Франция") == null));

        TagDetailsActivity again = (TagDetailsActivity) AppRun.openAppLink("tournament/6479349");
        View page = again.getWindow().getDecorView();
        // The test waits for the page content, then idles 2000 ms so a late hint would have time
        // to show. Checking right after load could pass only because the hint had not appeared
        // yet.
        assertTrue(AppRun.until(() -> AppRun.text(page).contains("Чемпионат мира")));
        AppRun.idle(2000);
        String shown = AppRun.text(page);
        assertFalse(shown, shown.contains(again.getString(R.string.world_cup_fab_discovery_text)));
        assertFalse(shown, shown.contains(again.getString(R.string.world_cup_countries_discovery_text)));
    }
}
