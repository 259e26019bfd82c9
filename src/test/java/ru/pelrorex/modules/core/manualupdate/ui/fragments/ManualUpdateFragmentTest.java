package ru.pelrorex.modules.core.manualupdate.ui.fragments;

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
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.WebPageActivity;

/** A newer version on the site (stubs/backend/data/configs/apps_update_info.json): the sidebar offers it, and its sheet tells what is new. */
@RunWith(RobolectricTestRunner.class)
public class ManualUpdateFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theSidebarsUpdateItemShowsTheNewVersion() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View sidebar = AppRun.openSidebar(main);
        String item = main.getString(R.string.sidebar_manual_update);
        assertTrue(AppRun.text(sidebar), AppRun.until(() -> AppRun.text(sidebar).contains(item)));
        AppRun.click(sidebar, item);
        assertTrue(AppRun.until(() -> AppRun.dialog() != null && AppRun.text(AppRun.dialog().getWindow().getDecorView()).contains("Вышла новая версия приложения.")));
        String sheet = AppRun.text(AppRun.dialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("Обновление") && sheet.contains("Исправлены ошибки") && sheet.contains("Ускорена лента")
                && sheet.contains(main.getString(R.string.download)));
        // the download opens the version's link on the site (in the app's web page screen: no browser here)
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), main.getString(R.string.download));
        Activity page = AppRun.next(3000);
        assertTrue(String.valueOf(page), page instanceof WebPageActivity);
        String link = System.getProperty(Backend.URL_PROPERTY) + "/storage/apk/ru.pelrorex-5.0.0.apk";
        assertTrue(AppRun.until(() -> link.equals(shadowOf(AppRun.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl())));
    }
}
