package ru.pelrorex.modules.podcasts.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.WebPageActivity;

/** Podcasts: the sidebar item opens the list of the backend's podcast config; a podcast opens its link. */
@RunWith(RobolectricTestRunner.class)
public class PodcastsListFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sidebarShowsTheRussianPodcastsAndAPodcastOpensItsLink() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_podcasts);
        View root = main.getWindow().getDecorView();
        // stubs/backend/data/configs/podcast-list.json: the "ru" list, not the "by" one
        assertTrue(AppRun.text(root), AppRun.until(() -> AppRun.text(root).contains("Тактика")));
        String shown = AppRun.text(root);
        assertTrue(shown, shown.contains("Подкаст о хоккее."));
        assertFalse(shown, shown.contains("Минский футбол"));

        // no browser here: the app's own web page screen opens the podcast's link
        AppRun.click(root, "Шайба");
        Activity page = AppRun.next(3000);
        assertTrue(String.valueOf(page), page instanceof WebPageActivity);
        WebView web = AppRun.find(page.getWindow().getDecorView(), WebView.class);
        assertTrue(AppRun.until(() -> "https://podcasts.example.org/puck/".equals(shadowOf(web).getLastLoadedUrl())));
    }
}
