/*
 * Checks that a video embedded in a news body reaches UrlVideoActivity. The reader, opened by an
 * app link, renders its body as HTML, and the test extracts the openVideo call from that HTML.
 * Robolectric runs no page JavaScript, so the test then calls the ContentJS bridge registered on
 * the body's WebView directly. Finally it checks that the player's WebView loads the same address.
 * bodyView walks the view tree to find the WebView whose loaded data holds that call.
 */
package ru.pelrorex.modules.core.ui.activities.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.util.web.ContentJS;

/** The video screen: a video embedded in a news body, tapped in the reader, plays in the app's video page. */
@RunWith(RobolectricTestRunner.class)
public class UrlVideoActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void videoOfTheReaderOpensInTheVideoScreen() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // news 7002 embeds video 8502 (stubs/backend/data/feed.json, videos.json)
        Activity reader = AppRun.openAppLink("news/7002");
        View screen = reader.getWindow().getDecorView();
        // There are two alternatives because the argument may be quoted as &quot; (escaped inside
        // an attribute) or with plain double quotes. On a match only one of the two groups is
        // filled, and the lazy .+? stops at the first closing quote.
        Pattern tap = Pattern.compile("window\\.ContentJS\\.openVideo\\(&quot;(.+?)&quot;\\)|window\\.ContentJS\\.openVideo\\(\"(.+?)\"\\)");
        assertTrue(AppRun.until(() -> tap.matcher(AppRun.html(screen)).find()));
        // A fresh matcher is built on the current HTML, because the one inside the polled lambda
        // is not kept; find() must run before group().
        Matcher m = tap.matcher(AppRun.html(screen));
        assertTrue(m.find());
        String video = m.group(1) != null ? m.group(1) : m.group(2);
        // The address is absolute: the backend base URL from the system property, followed by
        // /video/embed/8502/.
        assertEquals(System.getProperty(Backend.URL_PROPERTY) + "/video/embed/8502/", video);

        // the page's tap on the video calls the reader's ContentJS bridge with the video's address
        ContentJS bridge = (ContentJS) shadowOf(bodyView(screen)).getJavascriptInterface(ContentJS.NAME);
        assertNotNull(bridge);
        bridge.openVideo(video);
        UrlVideoActivity player = AppRun.follow(UrlVideoActivity.class);
        assertEquals(player.getString(R.string.title_video), player.getTitle().toString());
        WebView page = AppRun.find(player.getWindow().getDecorView(), WebView.class);
        // ShadowWebView records the last URL passed to loadUrl, so this waits until the player has
        // asked for the video's address.
        assertTrue(AppRun.until(() -> video.equals(shadowOf(page).getLastLoadedUrl())));
    }

    /** The web view of the reader's body that shows a video, or null before it is loaded. */
    private static WebView bodyView(View view) {
        // A WebView counts only if its last loadDataWithBaseURL content contains the openVideo
        // call; other WebViews in the tree are passed over.
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return loaded != null && loaded.data.contains("ContentJS.openVideo") ? (WebView) view : null;
        }
        // The search is depth-first over the children in order, and the first matching WebView is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = bodyView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
