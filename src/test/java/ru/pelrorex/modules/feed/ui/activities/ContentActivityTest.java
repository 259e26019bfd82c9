package ru.pelrorex.modules.feed.ui.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        assertTrue(AppRun.until(() -> AppRun.html(reader).contains("Авангард победил СКА со счётом 3:1.")));
    }
}
