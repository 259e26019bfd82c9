/*
 * Drives the whole app under Robolectric against the test backend. It seeds the session counters
 * as if this version had already started twice, then launches the app. It waits for MainActivity
 * to add the dialog fragment tagged SubscriptionDialogFragment and checks the dialog's title.
 * Finally it taps the subscribe button and checks that the next activity is
 * BuySubscriptionActivity and that the dialog is gone.
 */
package ru.pelrorex.modules.purchases.navigator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.BuildConfig;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.purchases.ui.activities.BuySubscriptionActivity;
import ru.pelrorex.modules.utils.text.StringUtils;

/**
 * The "no ads" offer: an unpaid user who has started this version twice before gets the
 * subscription dialog at the third start; its button opens the subscription screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesNavigatorImplTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void thirdStartOffersTheSubscriptionAndItsButtonOpensThePurchase() {
        // SessionManager's counters (the "session" preferences) after two earlier starts of this version
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putInt(StringUtils.md5("session_manager_app_version"), BuildConfig.VERSION_CODE)
                .putInt(StringUtils.md5("session_counter"), 2)
                .commit();
        // The counters must be committed before the launch, because commit writes synchronously
        // and the app reads them while it starts. With a counter of 2 and the current version
        // code, this start is the third.
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        assertTrue(AppRun.until(() -> main.getSupportFragmentManager().findFragmentByTag("SubscriptionDialogFragment") != null));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SubscriptionDialogFragment");
        // The fragment can be added before its view is inflated, and requireView throws while the
        // view is null, so a short idle comes first.
        AppRun.idle(200);
        View root = dialog.requireView();
        String shown = AppRun.text(root);
        assertTrue(shown, shown.contains(main.getString(R.string.subscription_dialog_title)));

        AppRun.click(root.findViewById(R.id.subscription_btn));
        Activity purchase = AppRun.next(3000);
        assertTrue(String.valueOf(purchase), purchase instanceof BuySubscriptionActivity);
        // The button also dismisses the dialog, so the fragment is no longer attached once the
        // purchase screen opens.
        assertFalse(dialog.isAdded());
    }
}
