/*
 * Tests LoginActivity's sign-in, sign-up, restoring a password and keeping its form when
 * recreated. Most tests reach the screen through loginScreen, which launches the app and opens an
 * auth app link; the first signs in through AppRun.logIn instead. Results are judged by dialogs,
 * toasts and the finishing state of the screen. The signed-in user is judged by the name the app
 * persisted in the "auth" preferences, not by what the screen shows. The backend is set up once
 * for the class.
 */
package ru.pelrorex.modules.core.ui.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import android.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Log in, register and restore a password through LoginActivity against the backend stand-in (stubs/backend/data/users.json). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /**
     * The default is an empty string, so "no user stored" compares equal to "", as the
     * wrong-password test expects.
     */
    private static String userName() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).getString("auth_user_name", "");
    }

    /**
     * The type is asserted before the cast, so a wrong screen fails with the activity's
     * description in the message rather than with a ClassCastException.
     */
    private static LoginActivity loginScreen(String link) {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity screen = AppRun.openAppLink(link);
        assertTrue(String.valueOf(screen), screen instanceof LoginActivity);
        return (LoginActivity) screen;
    }

    @Test
    public void logsInWithTheUsersPasswordAndKeepsTheUser() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // the app keeps the user that the backend answered for
        assertEquals("Ольга", userName());
        // a signed-in user's auth link opens no login screen
        assertNull(AppRun.openAppLink("auth/log_in"));
    }

    @Test
    public void aWrongPasswordKeepsTheLoginScreenAndSaysSo() {
        LoginActivity screen = loginScreen("auth/log_in");
        // The error dialog must exist, be showing and contain the bad-credentials text, all at
        // once, before the condition passes.
        AppRun.signIn(screen, "olga@example.org", "not-her-password");
        assertTrue(AppRun.until(() -> AppRun.dialog() != null && AppRun.dialog().isShowing()
                && AppRun.text(AppRun.dialog().getWindow().getDecorView()).contains(screen.getString(R.string.error_bad_credentials))));
        // A failed sign-in leaves the screen open and stores no user name.
        assertFalse(screen.isFinishing());
        assertEquals("", userName());
    }

    @Test
    public void registersANewUserWhoIsThenLoggedIn() {
        // The sign_up link opens the screen on its sign-up form, where the email, user_name and
        // password fields are typed.
        LoginActivity screen = loginScreen("auth/sign_up");
        View root = screen.getWindow().getDecorView();
        AppRun.type(root, R.id.email, "anna@example.org");
        AppRun.type(root, R.id.user_name, "Анна");
        AppRun.type(root, R.id.password, "anna-pass-4");
        AppRun.click(root.findViewById(R.id.sign_up_button));
        // signed up: the app asks to confirm the e-mail, and closes the screen once the user has read it
        assertTrue(AppRun.until(() -> AppRun.dialog() instanceof androidx.appcompat.app.AlertDialog
                && AppRun.text(AppRun.dialog().getWindow().getDecorView()).contains(screen.getString(R.string.confirm_email_after_signup))));
        // This dialog is the androidx AlertDialog, unlike the platform one used for restoring a
        // password. Its positive button is what lets the screen close.
        AppRun.click(((androidx.appcompat.app.AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppRun.until(screen::isFinishing));
        assertEquals("Анна", userName());
    }

    @Test
    public void theSignUpFormOpenedFromTheLoginFormStaysWhenTheScreenIsRecreated() {
        LoginActivity shown = loginScreen("auth/log_in");
        shown.finish();
        // A fresh LoginActivity is built from the shown screen's intent through an
        // ActivityController, because recreate() is offered by the controller.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, shown.getIntent()).setup();
        AppRun.idle(200);
        // On the login form this button switches to the sign-up form. user_name exists only there,
        // which is what the check after recreation relies on.
        AppRun.click(login.get().getWindow().getDecorView().findViewById(R.id.sign_up_button));
        AppRun.type(login.get().getWindow().getDecorView(), R.id.user_name, "Анна");
        // the device is rotated: the sign-up form and what the user typed stay
        login.recreate();
        AppRun.idle(200);
        View root = login.get().getWindow().getDecorView();
        // Finding user_name proves that the sign-up form, not the login form, came back after
        // recreate().
        assertTrue(AppRun.text(root), root.findViewById(R.id.user_name) != null);
        assertTrue(AppRun.text(root), AppRun.text(root).contains("Анна"));
    }

    @Test
    public void restoresThePasswordOfAKnownLoginOnly() {
        LoginActivity screen = loginScreen("auth/log_in");
        // An address that no known user has is typed on the screen before the restore dialog is
        // opened.
        AppRun.type(screen.getWindow().getDecorView(), R.id.email, "nobody@example.org");
        AppRun.click(screen.getWindow().getDecorView().findViewById(R.id.forgot_psw_button));
        // The restore dialog is the platform android.app.AlertDialog, taken as the latest dialog
        // Robolectric saw.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the dialog starts with the login typed on the screen
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // An unknown login only shows a toast and keeps the dialog open, so the address can be
        // corrected in the same dialog.
        assertTrue(AppRun.toasted(R.string.password_restore_login_not_found));
        assertTrue(dialog.isShowing());
        AppRun.type(dialog.getWindow().getDecorView(), R.id.email, "petr@example.org");
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // A known login shows the success toast and dismisses the dialog.
        assertTrue(AppRun.toasted(R.string.password_restore_ok));
        assertFalse(dialog.isShowing());
    }
}
