/*
 * Opens settings and registers a Play Store activity for the app's market details link. It taps
 * rate and checks that the started intent views that link. It also checks that the app_review
 * preferences now hold a nonzero last review time under the md5 of its key.
 */
package ru.pelrorex.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;
import ru.pelrorex.modules.utils.text.StringUtils;

/** Rate the app: settings -> rate opens the app's page in the Play Store and records the review (no review popup asks again). */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void rateOpensThePlayStorePageOfTheApp() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        MainPreferencesActivity settings = (MainPreferencesActivity) AppRun.openSidebarItem(main, R.string.sidebar_preferences);
        // the Play Store is installed
        Uri page = Uri.parse("market://details?id=" + settings.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "AssetBrowserActivity";
        // This is registered before the click so that the view intent for the details link
        // resolves to the Play Store.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);

        View screen = settings.getWindow().getDecorView();
        String rate = settings.getString(R.string.settings_rate_app);
        AppRun.scrollTo(screen, rate);
        // Clearing comes after the scroll and just before the click, so the next started activity
        // is the one the rate tap launched.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.click(screen, rate);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getData());
        // The key is stored md5-hashed, so the same hash is computed to read it; the default of 0
        // means no review time was recorded.
        assertTrue(settings.getSharedPreferences("app_review", Context.MODE_PRIVATE).getLong(StringUtils.md5("last_app_review_time"), 0) > 0);
    }
}
