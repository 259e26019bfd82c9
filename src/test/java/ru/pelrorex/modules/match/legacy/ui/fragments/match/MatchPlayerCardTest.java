/*
 * Runs the app under Robolectric from launch to a finished match, which a push-style app link
 * opens, then taps one player on the line-ups pitch and reads the card that pops up. The card is
 * the latest pop-up window that Robolectric's shadow application recorded, so the tap must be what
 * showed it. Its text must first name the player, then hold the height, weight, match count and
 * goal count from the same fixture data.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.view.match.FootballGroundLayout;

/** The line-ups pitch of a match page: a tapped player opens his card (PlayerPopUpWindow) with his data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchPlayerCardTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aTappedPlayerOfThePitchShowsHisCard() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // match 9001, Спартак - Зенит 2:1, over: Алексей Смирнов played it and scored (stubs/backend/data/matches.json, players.json)
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9001, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        View lineUps = AppRun.tab(match, MatchSetUpFragment.class);
        // Waits for the pitch view to appear in the tab, because the next line looks it up again
        // to tap the player by name.
        assertTrue(AppRun.until(() -> AppRun.find(lineUps, FootballGroundLayout.class) != null));
        AppRun.click(AppRun.find(lineUps, FootballGroundLayout.class), "Алексей Смирнов");

        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppRun.text(card), AppRun.until(() -> AppRun.text(card).contains("Алексей Смирнов")));
        String shown = AppRun.text(card);
        for (String text : new String[] {"182 см", "77 кг", "1 матч", "1 гол"}) assertTrue(shown, shown.contains(text));
    }
}
