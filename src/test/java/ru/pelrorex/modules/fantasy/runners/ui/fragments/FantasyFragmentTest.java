package ru.pelrorex.modules.fantasy.runners.ui.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.net.URI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Fantasy: the sidebar item opens the site's fantasy page in a WebView; the league switcher lists the backend's leagues and opens the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class FantasyFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarOpensTheDefaultLeagueAndTheSwitcherOpensAnotherLeagueOfTheBackend() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_fantasy);
        View root = main.getWindow().getDecorView();
        // the app opens the site's pages over https on the host of its API (ApplicationConfig.createUrlWithPath)
        String site = "https://" + URI.create(System.getProperty(Backend.URL_PROPERTY)).getAuthority();
        WebView web = AppRun.find(root, WebView.class);
        assertTrue(AppRun.text(root), web != null);
        // no league chosen yet: the Russian football league's page of the site
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()),
                AppRun.until(() -> (site + "/fantasy/football/russia/").equals(shadowOf(web).getLastLoadedUrl())));

        // the switcher in the toolbar lists the leagues of stubs/backend/data/configs/fantasy_apps_list.json
        AppRun.click(root.findViewById(R.id.switcher));
        assertTrue(AppRun.text(root), AppRun.until(() -> AppRun.text(root).contains("Фэнтези АПЛ")));
        AppRun.click(root, "Фэнтези АПЛ");
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()),
                AppRun.until(() -> (site + "/fantasy/football/england/").equals(shadowOf(web).getLastLoadedUrl())));
    }
}
