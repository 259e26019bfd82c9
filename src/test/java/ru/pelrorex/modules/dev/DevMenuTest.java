/*
 * Walks the developer menu in one test. A push token is seeded in "push_preferences", and ten
 * clicks on the About logo start DebugActivity. The test then clears the cache and sets the
 * GraphQL endpoint and the domain, reopening each dialog to read back what it saved. dialog()
 * clicks a menu button and returns the AlertDialog of the first DialogFragment that is then
 * showing, failing with "no dialog" if there is none.
 */
package ru.pelrorex.modules.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.dev.ui.activities.DebugActivity;

/** The developer menu: ten taps on the logo of About open it; it shows the push token, changes the domain and the GraphQL endpoint, clears the cache. */
@RunWith(RobolectricTestRunner.class)
public class DevMenuTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aboutLogoOpensTheDeveloperMenu() throws IOException {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // commit() writes synchronously, so the token is stored before the debug screen reads it.
        main.getSharedPreferences("push_preferences", Context.MODE_PRIVATE).edit().putString("registration_id", "token-of-this-device").commit();
        AppRun.openSidebarItem(main, R.string.sidebar_about_app);
        // The about screen appears asynchronously inside MainActivity, so the logo is waited for
        // before it is clicked.
        assertTrue(AppRun.until(() -> main.findViewById(R.id.app_logo) != null));
        View logo = main.findViewById(R.id.app_logo);
        for (int i = 0; i < 10; i++) logo.performClick();
        DebugActivity debug = AppRun.follow(DebugActivity.class);
        assertEquals("token-of-this-device", ((TextView) debug.findViewById(R.id.token)).getText().toString());

        File cached = new File(debug.getCacheDir(), "cached-page.json");
        // createNewFile returning true shows the file did not exist before, so its later absence
        // can only come from clearing the cache.
        assertTrue(cached.createNewFile());
        debug.findViewById(R.id.debug_clear_cache).performClick();
        assertTrue(AppRun.until(() -> !cached.exists()));

        // GraphQL endpoint: the staging one with its login; the dialog opens again with them
        AlertDialog endpoint = dialog(debug, R.id.debug_change_graphql_endpoint);
        ((RadioButton) endpoint.findViewById(R.id.debug_button_staging)).setChecked(true);
        ((EditText) endpoint.findViewById(R.id.username)).setText("tester");
        // The positive button saves the choice; reopening the dialog must then show staging
        // checked and the typed username.
        endpoint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(200);
        endpoint = dialog(debug, R.id.debug_change_graphql_endpoint);
        assertTrue(((RadioButton) endpoint.findViewById(R.id.debug_button_staging)).isChecked());
        assertEquals("tester", ((EditText) endpoint.findViewById(R.id.username)).getText().toString());
        // The endpoint dialog is closed with the negative button, so it is not what dialog() finds
        // when looking for the domain dialog.
        endpoint.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.idle(200);

        // the domain: saved trimmed, offered again
        AlertDialog domain = dialog(debug, R.id.debug_change_domain);
        // An empty field means no domain override has been saved yet.
        assertEquals("", ((EditText) domain.findViewById(R.id.domainEditText)).getText().toString());
        ((EditText) domain.findViewById(R.id.domainEditText)).setText(" staging.site.example ");
        domain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(200);
        domain = dialog(debug, R.id.debug_change_domain);
        // The surrounding spaces are dropped on saving, and the saved value is what the dialog
        // offers again.
        assertEquals("staging.site.example", ((EditText) domain.findViewById(R.id.domainEditText)).getText().toString());
        assertFalse(debug.isFinishing());
    }

    /** Clicks the menu's button and returns the dialog it shows. */
    private static AlertDialog dialog(DebugActivity debug, int button) {
        debug.findViewById(button).performClick();
        AppRun.idle(300);
        // The loop takes the first showing DialogFragment and casts its dialog to the androidx
        // AlertDialog.
        for (androidx.fragment.app.Fragment f : debug.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (AlertDialog) ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no dialog");
    }
}
