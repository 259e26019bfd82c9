package ru.pelrorex.modules.match.favourites.presentation.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** Favourite tags of a logged-in user: a team starred on its page reaches the user's favourites on the server. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTagsSendTest {

    @BeforeClass
    public static void backend() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppRun.backend();
    }

    @Test
    public void starredTeamReachesTheServer() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // olga (stubs/backend/data/users.json): Зенит (2202) is her favourite
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // team Спартак (tag 2201): its page's star
        TagDetailsActivity team = (TagDetailsActivity) AppRun.openAppLink("team/2201");
        View page = team.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(page).startsWith("Спартак\n")));
        AppRun.click(page.findViewById(R.id.fav));
        assertTrue(AppRun.until(() -> Json.longs(Backend.start().store.get("users", 2), "favTags").contains(2201L)));
    }
}
