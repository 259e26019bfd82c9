/*
 * Installs the fake billing service with a year subscription bought ten days ago, then launches
 * the app. Through the UI it checks that the sidebar lacks the subscription item. It also checks
 * that the subscription screen, reached from settings, shows the due-date label.
 */
package ru.pelrorex.modules.purchases.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;

/**
 * The "no ads" subscription, paid by the test's own Play Store billing service: MainActivity's
 * purchase check saves it, the sidebar no longer offers it, and the subscription screen (from the
 * settings) shows until when it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPurchasedTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void boughtYearSubscriptionHidesTheOfferAndShowsItsDueDate() {
        // The service must be installed before launch so that binding during startup finds it. Ten
        // days back is well inside a year's term.
        PlayBillingService.install(RuntimeEnvironment.getApplication(), "no_ads_year", "subs",
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10));
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // Gives MainActivity's purchase check time to finish before the sidebar is read.
        AppRun.idle(1000);
        String sidebar = AppRun.text(AppRun.openSidebar(main));
        assertFalse(sidebar, sidebar.contains(main.getString(R.string.sidebar_in_app)));

        Activity settings = AppRun.openSidebarItem(main, R.string.sidebar_preferences);
        assertTrue(String.valueOf(settings), settings instanceof MainPreferencesActivity);
        AppRun.click(AppRun.scrollTo(settings.getWindow().getDecorView(), settings.getString(R.string.settings_subscription)));
        Activity shown = AppRun.next(3000);
        assertTrue(String.valueOf(shown), shown instanceof BuySubscriptionActivity);
        View root = shown.getWindow().getDecorView();
        // Formatting with an empty argument and trimming leaves only the string's fixed text, so
        // the check does not depend on the computed date.
        String due = shown.getString(R.string.purchased_due_time, "").trim();
        assertTrue(AppRun.text(root), AppRun.until(() -> AppRun.text(root).contains(due)));
    }
}
