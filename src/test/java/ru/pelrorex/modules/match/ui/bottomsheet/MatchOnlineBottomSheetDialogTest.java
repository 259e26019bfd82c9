package ru.pelrorex.modules.match.ui.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.BuildConfig;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchOnlineFragment;
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem;

/**
 * The bookmaker pop-up of the match page: with bookmakers on (Remote Config), the online tab of a match
 * that has not started shows the bookmaker block (Winline, its odds and the site's bookmaker document);
 * the user's result vote opens the pop-up with the document's texts, whose button opens the bet page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MatchOnlineBottomSheetDialogTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
        // CoreRemoteConfig's config_show_bookmakers: betting ads allowed
        FirebaseRemoteConfig.publish(Map.of("config_show_bookmakers", "true"));
    }

    @Test
    public void theResultVoteOpensTheBookmakerPopUp() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // match 9004, Зенит - Спартак, not started; Winline's odds 2.15 / 3.35 / 3.25 (stubs/backend/data/bettingOdds.json)
        AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
        MatchActivity match = AppRun.follow(MatchActivity.class);
        // the block below the board: Winline's bonus (the document's bonus_button_winline); the vote bar above
        assertTrue(AppRun.until(() -> online(match) != null && AppRun.scrollTo(online(match), "Бонус до 3000 ₽") != null));
        AppRun.find(online(match), RecyclerView.class).scrollToPosition(0);
        AppRun.idle(200);
        AppRun.click(online(match), "Зенит");

        // the pop-up of a user outside Belarus: the Olimp texts of the document (stubs/backend/data/documents.json)
        assertTrue(AppRun.until(() -> popUp(match) != null && popUp(match).getView() != null));
        View sheet = popUp(match).getView();
        String texts = AppRun.text(sheet);
        assertTrue(texts, texts.contains("Ваш прогноз принят\nСделайте ставку на этот исход в Олимпе\nСделать ставку"));
        AppRun.click(sheet, "Сделать ставку");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Backend.start().url() + "/bookmakers/43/bet", String.valueOf(browser.getData()));
    }

    @Test
    public void noKnownBookmakerAmongTheConfiguredOnesLeavesTheBlockOut() {
        // the app's in-content bookmaker ids (BuildConfig: 3, Winline) list one that is none of the app's bookmakers
        Long[] ids = BuildConfig.FUNCTIONS_CONFIG.getMatchBettingInContentBookmakerIds();
        Long configured = ids[0];
        ids[0] = 999L;
        try {
            AppRun.launch();
            AppRun.follow(MainActivity.class);
            AppRun.start(AppLinkActivity.pushIntent(RuntimeEnvironment.getApplication(), MatchApplinks.Match(9004, 208, (String) null)));
            MatchActivity match = AppRun.follow(MatchActivity.class);
            // the board of match 9004 (its stadium), shown once the match state has loaded; no bookmaker block below it
            assertTrue(AppRun.until(() -> online(match) != null && AppRun.text(online(match)).contains("Лужники")));
            AppRun.idle(2000);
            MatchViewAdapter rows = (MatchViewAdapter) AppRun.find(online(match), RecyclerView.class).getAdapter();
            for (int i = 0; i < rows.getItemCount(); i++) assertFalse(rows.getItem(i) instanceof BookmakerBlockItem);
        } finally {
            ids[0] = configured;
        }
    }

    private static View online(MatchActivity match) {
        for (Fragment f : match.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchOnlineFragment) return f.getView();
        }
        return null;
    }

    private static MatchOnlineBottomSheetDialog popUp(MatchActivity match) {
        return (MatchOnlineBottomSheetDialog) match.getSupportFragmentManager().findFragmentByTag("MatchOnlineBottomSheetDialog");
    }
}
