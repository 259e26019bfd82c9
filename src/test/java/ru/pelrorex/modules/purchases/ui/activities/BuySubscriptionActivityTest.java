package ru.pelrorex.modules.purchases.ui.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The "no ads" subscription, unpaid: no Play Store here, so billing answers unavailable; the sidebar offers the subscription and its screen offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class BuySubscriptionActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void unpaidUserIsOfferedTheSubscriptionAndBillingUnavailableShowsARetry() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        Activity shown = AppRun.openSidebarItem(main, R.string.sidebar_in_app);
        assertTrue(String.valueOf(shown), shown instanceof BuySubscriptionActivity);
        View root = shown.getWindow().getDecorView();
        assertTrue(AppRun.text(root), AppRun.until(() -> AppRun.text(root).contains(shown.getString(R.string.action_retry))));
    }
}
