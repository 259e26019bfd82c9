package ru.pelrorex.modules.feed.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Opening a news item of the index feed: the reader (ContentActivity) shows the item the backend serves. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class ContentActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void newsOfTheIndexOpensInTheReader() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // the first news of stubs/backend/data/feed.json that the index shows
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Авангард увёз победу из Петербурга")));
        AppRun.click(screen, "Авангард увёз победу из Петербурга");
        ContentActivity content = AppRun.follow(ContentActivity.class);
        View reader = content.getWindow().getDecorView();
        // the reader: the item's title, its tags and its body (HTML in the reader's web view)
        assertTrue(AppRun.until(() -> AppRun.text(reader).contains("Авангард увёз победу из Петербурга")
                && AppRun.text(reader).contains("СКА")));
        assertTrue(AppRun.until(() -> body(reader).contains("Авангард победил СКА со счётом 3:1.")));
    }

    /** The HTML that the web views of the screen show. */
    private static String body(View view) {
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return loaded == null ? "" : loaded.data;
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(body(group.getChildAt(i)));
        }
        return out.toString();
    }
}
