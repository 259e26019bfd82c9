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
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;
import ru.pelrorex.modules.worldcup.ui.views.WorldCupCountriesRecyclerView;

/**
 * The World Cup's tag page (tag 6479349) and its discovery: a hint on the favourites button, then the
 * countries screen, where the countries picked become the user's favourite tags.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldCupCountriesDiscoveryTest {

    @BeforeClass
    public static void backend() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
        // the discovery is switched on in Remote Config (WorldCupRemoteConfig's onboarding_worldcup_tag)
        FirebaseRemoteConfig.publish(Map.of("onboarding_worldcup_tag", "true"));
    }

    @Test
    public void countriesPickedInTheDiscoveryReachTheServer() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // olga (stubs/backend/data/users.json): Зенит (2202) is her favourite
        AppRun.logIn("olga@example.org", "olga-pass-2");
        View countries = countriesScreen();
        // the countries of the discovery (Бразилия: the national team of tag 2212 in stubs/backend/data/teams.json)
        assertTrue(AppRun.text(countries), AppRun.text(countries).contains("Аргентина\nБразилия\nФранция"));
        assertFalse(countries.findViewById(R.id.next_button).isEnabled());
        AppRun.click(countries, "Бразилия");
        AppRun.click(countries.findViewById(R.id.next_button));
        assertTrue(AppRun.until(() -> Json.longs(Backend.start().store.get("users", 2), "favTags").contains(2212L)));
    }

    /**
     * Opens the World Cup's page by its app link and goes on from the hint on its favourites button;
     * returns the countries screen once it lists the countries.
     */
    static View countriesScreen() {
        TagDetailsActivity tag = (TagDetailsActivity) AppRun.openAppLink("tournament/6479349");
        View page = tag.getWindow().getDecorView();
        String hint = tag.getString(R.string.world_cup_fab_discovery_text);
        assertTrue(AppRun.text(page), AppRun.until(() -> AppRun.text(page).contains(hint)));
        AppRun.click(page, tag.getString(R.string.discovery_next_button));
        String text = tag.getString(R.string.world_cup_countries_discovery_text);
        assertTrue(AppRun.text(page), AppRun.until(() -> AppRun.text(page).contains(text)));
        // the screen is the one that holds the countries list (the page's table lists the same teams)
        View countries = (View) AppRun.find(page, WorldCupCountriesRecyclerView.class).getParent();
        assertTrue(AppRun.text(countries), AppRun.until(() -> AppRun.text(countries).contains("Франция")));
        return countries;
    }
}
