/*
 * Opens settings from the sidebar and checks a set of rows by scrolling to each. It then goes
 * through appearance to the feed title sizes and checks that the preview title grows after extra
 * large is chosen. Next it registers a chooser activity, taps share and checks that the shared
 * text holds the app's details link. Last, it checks that night mode starts by following the
 * system and becomes MODE_NIGHT_YES after the two theme clicks.
 */
package ru.pelrorex.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;

/** Settings: the sidebar's settings item opens the settings; font sizes show their preview; share offers the app's link; the dark theme switches the app's night mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The preview's news title (assets/font_size_titles_preview_content.json). */
    private static final String TITLE = "Сборная вышла в финал чемпионата";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarOpensSettingsWithFontSizesAndDarkTheme() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        MainPreferencesActivity settings = (MainPreferencesActivity) AppRun.openSidebarItem(main, R.string.sidebar_preferences);
        View screen = settings.getWindow().getDecorView();
        for (int row : new int[] {R.string.settings_push, R.string.prefs_dark_theme, R.string.prefs_privacy_policy, R.string.settings_rate_app, R.string.share}) {
            // A null from scrollTo fails the test with the row's label as the message.
            assertNotNull(settings.getString(row), AppRun.scrollTo(screen, settings.getString(row)));
        }

        // appearance -> titles in the feed: the size buttons over a preview of the feed (assets/font_size_titles_preview_content.json)
        AppRun.scrollTo(screen, settings.getString(R.string.prefs_ui));
        AppRun.click(screen, settings.getString(R.string.prefs_ui));
        ContainerActivity ui = AppRun.follow(ContainerActivity.class);
        AppRun.click(ui.getWindow().getDecorView(), ui.getString(R.string.prefs_fonts_title));
        ContainerActivity fonts = AppRun.follow(ContainerActivity.class);
        View fontScreen = fonts.getWindow().getDecorView();
        assertTrue(AppRun.text(fontScreen), AppRun.until(() -> AppRun.startingWith(fontScreen, TITLE) != null));
        // The size before the click is the baseline, in pixels as getTextSize returns it.
        float normal = AppRun.startingWith(fontScreen, TITLE).getTextSize();
        AppRun.click(fontScreen, fonts.getString(R.string.font_size_extra_large));
        // A strictly larger size is required, so a preview that did not rebind after the click
        // keeps its old size and fails.
        assertTrue(AppRun.until(() -> AppRun.startingWith(fontScreen, TITLE).getTextSize() > normal));

        // share: the system's chooser with the app's link in Google Play
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        // The chooser must resolve for the share click to start it; it is registered on
        // ACTION_CHOOSER alone, with no data.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        // Clearing just before the share click makes the next started activity the chooser, not
        // the earlier appearance and font screens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.scrollTo(screen, settings.getString(R.string.share));
        AppRun.click(screen, settings.getString(R.string.share));
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // carries the link.
        Intent text = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT), text.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + settings.getPackageName()));

        // the dark theme: off "as in the system", on "dark"
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        AppRun.scrollTo(screen, settings.getString(R.string.prefs_dark_theme_auto));
        // Auto is clicked first and dark second; the mode must then end at MODE_NIGHT_YES rather
        // than follow the system.
        AppRun.click(screen, settings.getString(R.string.prefs_dark_theme_auto));
        AppRun.scrollTo(screen, settings.getString(R.string.prefs_dark_theme));
        AppRun.click(screen, settings.getString(R.string.prefs_dark_theme));
        // The default night mode is process-wide static state in AppCompatDelegate, so it is read
        // directly rather than from an activity.
        assertTrue(AppRun.until(() -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES));
    }
}
