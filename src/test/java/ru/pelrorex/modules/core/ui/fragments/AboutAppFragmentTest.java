package ru.pelrorex.modules.core.ui.fragments;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.BuildConfig;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The sidebar's "about" item opens the about screen in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarItemShowsTheAppsVersionAndCopyright() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        Activity shown = AppRun.openSidebarItem(main, R.string.sidebar_about_app);
        // The about item must show inside this same MainActivity; assertSame fails if it starts
        // another activity.
        assertSame(main, shown);
        String copyright = main.getString(R.string.app_copyright, BuildConfig.CONFIG.getBuildYear());
        // Each poll reads the decor view's text again, since the content may appear after the item
        // opens; the failure message is the text read before waiting.
        assertTrue(AppRun.text(main.getWindow().getDecorView()), AppRun.until(() -> {
            String text = AppRun.text(main.getWindow().getDecorView());
            return text.contains(BuildConfig.VERSION_NAME) && text.contains(copyright) && text.contains("Спортивные новости");
        }));
    }
}
