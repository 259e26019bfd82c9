package ru.pelrorex.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;

/** Settings: the sidebar's settings item opens the settings; font sizes show their preview; the dark theme switches the app's night mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarOpensSettingsWithFontSizesAndDarkTheme() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        click(AppRun.openSidebar(main), main.getString(R.string.sidebar_preferences));
        MainPreferencesActivity settings = AppRun.follow(MainPreferencesActivity.class);
        View screen = settings.getWindow().getDecorView();
        for (int row : new int[] {R.string.settings_push, R.string.prefs_dark_theme, R.string.prefs_privacy_policy, R.string.settings_rate_app, R.string.share}) {
            assertTrue(settings.getString(row), find(screen, settings.getString(row)) != null);
        }

        // appearance -> titles in the feed: the size buttons over a preview of the feed (assets/font_size_titles_preview_content.json)
        click(screen, settings.getString(R.string.prefs_ui));
        ContainerActivity ui = AppRun.follow(ContainerActivity.class);
        click(ui.getWindow().getDecorView(), ui.getString(R.string.prefs_fonts_title));
        ContainerActivity fonts = AppRun.follow(ContainerActivity.class);
        View fontScreen = fonts.getWindow().getDecorView();
        assertTrue(AppRun.text(fontScreen), AppRun.until(() -> find(fontScreen, "Сборная вышла в финал чемпионата") != null));
        float normal = ((TextView) find(fontScreen, "Сборная вышла в финал чемпионата")).getTextSize();
        click(fontScreen, fonts.getString(R.string.font_size_extra_large));
        assertTrue(AppRun.until(() -> ((TextView) find(fontScreen, "Сборная вышла в финал чемпионата")).getTextSize() > normal));

        // the dark theme: off "as in the system", on "dark"
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        click(screen, settings.getString(R.string.prefs_dark_theme_auto));
        click(screen, settings.getString(R.string.prefs_dark_theme));
        assertTrue(AppRun.until(() -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES));
    }

    /** Clicks the view that shows the text (or its nearest clickable parent), scrolling the list to it. */
    private static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no view shows " + text + ":\n" + AppRun.text(root));
        while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        AppRun.idle(300);
    }

    /** The text view that shows the text, scrolling the screen's list to it. */
    private static View find(View root, String text) {
        View found = view(root, text);
        RecyclerView list = list(root);
        for (int i = 0; found == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(50);
            found = view(root, text);
        }
        return found;
    }

    private static View view(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).trim().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = view(group.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView v = list(group.getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }
}
