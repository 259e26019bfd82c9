/*
 * Opens news item 7003 by its app link once the main screen is up, and waits for the reader to
 * show the article's own lead text and then the broadcast note further down. The backend is
 * started once for the class, before any launch.
 */
package ru.pelrorex.modules.feed.live;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/**
 * A text broadcast inside a news item (its body's "text-online" block; stubs/backend/data: news 7003,
 * broadcast 501): the reader shows the broadcast's notes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class TextOnlineInArticleTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void readerShowsTheBroadcastNotes() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // The reader is whatever activity the app link opened. Its decor view spans the whole
        // window, so text anywhere on screen is found.
        View reader = AppRun.openAppLink("news/7003").getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(reader).contains("Следите за текстовой трансляцией.")));
        // The note lies below the first screen, so it is looked for with scrollTo inside the wait.
        // The reader's text is the failure message, showing what was on screen.
        assertTrue(AppRun.text(reader), AppRun.until(() -> AppRun.scrollTo(reader, "Лебедев открывает счёт.") != null));
    }
}
