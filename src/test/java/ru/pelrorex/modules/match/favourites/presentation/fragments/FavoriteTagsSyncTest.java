/*
 * Logs in after launch, opens the favourites screen from the sidebar and checks that it lists the
 * tags stored for that user on the backend.
 */
package ru.pelrorex.modules.match.favourites.presentation.fragments;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Favourite tags after a login: the user's favourites on the server become the app's, on the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTagsSyncTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void loginBringsTheUsersFavourites() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // ivan's favourite tags in stubs/backend/data/users.json: Спартак (2201), Премьер-лига (1101)
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        // The sidebar is opened only after the login, so the screen is built with the synced tags.
        AppRun.openSidebarItem(main, R.string.favourites_title);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof FavoriteTagsFragment);
        // The test waits for one of the synced tags to appear, because the list fills after the
        // login's sync; it then reads the text once and checks both tags as whole lines.
        assertTrue(AppRun.until(() -> AppRun.text(shown.getView()).contains("Премьер-лига")));
        String list = "\n" + AppRun.text(shown.getView());
        assertTrue(list, list.contains("\nСпартак\n") && list.contains("\nПремьер-лига\n"));
    }
}
