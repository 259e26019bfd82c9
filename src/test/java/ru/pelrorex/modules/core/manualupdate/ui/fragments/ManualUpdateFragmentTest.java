/*
 * Two checks of the manual update offer. The first launches the app, opens the sidebar, waits for
 * the update item, taps it and reads the sheet. It then follows the download into WebPageActivity
 * and waits for its WebView to load the apk's link. The second builds a ManualUpdateViewModel by
 * hand on a MockWebServer that answers 503 to every request. It then counts the requests after a
 * second, to see that a failed load is not tried again at once.
 */
package ru.pelrorex.modules.core.manualupdate.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.manualupdate.data.api.ManualUpdateApi;
import ru.pelrorex.modules.core.manualupdate.data.repositories.ManualUpdateRepository;
import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateViewModel;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.WebPageActivity;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.ResourceManager;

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
        // The item may appear only after the sidebar opens, so the sidebar text is polled rather
        // than read once.
        assertTrue(AppRun.text(sidebar), AppRun.until(() -> AppRun.text(sidebar).contains(item)));
        AppRun.click(sidebar, item);
        // dialog() is null until the sheet opens; checking it first keeps the poll from throwing
        // before then.
        assertTrue(AppRun.until(() -> AppRun.dialog() != null && AppRun.text(AppRun.dialog().getWindow().getDecorView()).contains("Вышла новая версия приложения.")));
        String sheet = AppRun.text(AppRun.dialog().getWindow().getDecorView());
        // The sheet must hold its title, both change lines and the button labelled by
        // R.string.download.
        assertTrue(sheet, sheet.contains("Обновление") && sheet.contains("Исправлены ошибки") && sheet.contains("Ускорена лента")
                && sheet.contains(main.getString(R.string.download)));
        // the download opens the version's link on the site (in the app's web page screen: no browser here)
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), main.getString(R.string.download));
        // next(3000) gives the activity started by the tap; the check below accepts only
        // WebPageActivity.
        Activity page = AppRun.next(3000);
        assertTrue(String.valueOf(page), page instanceof WebPageActivity);
        // The link is the backend's base URL, read from the Backend.URL_PROPERTY system property,
        // plus the apk path for version 5.0.0.
        String link = System.getProperty(Backend.URL_PROPERTY) + "/storage/apk/ru.pelrorex-5.0.0.apk";
        // The WebView is found in the page's views, and its Robolectric shadow records the last
        // URL it was asked to load.
        assertTrue(AppRun.until(() -> link.equals(shadowOf(AppRun.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl())));
    }

    /** The site's update list can't be read (each answer a 503): the load is tried again a while later, not at once over and over. */
    @Test
    public void aFailingLoadIsTriedAgainAfterAPause() throws IOException {
        // try-with-resources shuts the server down when the test ends, also after a failed assert.
        try (MockWebServer down = new MockWebServer()) {
            down.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Every request, whatever its path, gets a 503 with an empty body.
                    return new MockResponse().setResponseCode(503);
                }
            });
            SportsApplication app = (SportsApplication) RuntimeEnvironment.getApplication();
            // Retrofit is bound to the failing server's root with the Gson converter, so the
            // repository below can reach only that server.
            ManualUpdateApi api = new Retrofit.Builder().baseUrl(down.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(ManualUpdateApi.class);
            // The test calls nothing on the view model, yet expects a request, so building it
            // alone starts the first load.
            new ManualUpdateViewModel(app, new ManualUpdateRepository(api, app.getAppConfig(), new AppPreferences(app)),
                    new SessionManager(app.getSharedPreferences("session", Context.MODE_PRIVATE), 1), new ResourceManager(app));
            // After AppRun.idle(1000) exactly one request must have reached the server; a retry
            // within that time would make two or more.
            AppRun.idle(1000);
            assertEquals(1, down.getRequestCount());
        }
    }
}
