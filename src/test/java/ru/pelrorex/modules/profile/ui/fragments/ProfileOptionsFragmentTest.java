/*
 * Logs in, opens the own profile from the sidebar, picks the log-out entry in the options dialog,
 * and confirms deleting favourites in the follow-up dialog. It passes when the login button
 * appears on the main screen and the user's name is gone. Both dialogs are found with
 * ShadowDialog.getLatestDialog, so each lookup must come right after the step that shows that
 * dialog.
 */
package ru.pelrorex.modules.profile.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Logging out from my profile's options. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOptionsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void logoutAsksAboutFavouritesAndBringsBackTheLoginForm() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        AppRun.openSidebarItem(main, R.string.sidebar_title_profile);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Ольга")));
        shadowOf(main).clickMenuItem(R.id.action_options);
        // The pause lets the options dialog show before getLatestDialog reads it; otherwise the
        // click would search an earlier dialog.
        AppRun.idle(300);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Выйти из аккаунта");
        // user 2 has a favourite tag (favTags in stubs/backend/data/users.json): asked first
        Dialog asked = ShadowDialog.getLatestDialog();
        View question = asked.getWindow().getDecorView();
        // The latest dialog must now be the favourites question, still showing, because this user
        // has a favourite tag.
        assertTrue(AppRun.text(question), asked.isShowing() && AppRun.text(question).contains("Удалить избранное?"));
        AppRun.click(question, "Удалить");
        assertTrue(AppRun.text(screen), AppRun.until(() -> screen.findViewById(R.id.login_button) != null));
        assertFalse(AppRun.text(screen), AppRun.text(screen).contains("Ольга"));
    }
}
