package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;

/** The reader's like: a logged-in user rates a blog post up in the reader's footer and its rating grows by one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class ContentRateTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void likeInTheReaderRaisesTheRating() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        // the blog post 7201 of stubs/backend/data/feed.json: 30 up, 2 down
        Activity reader = AppRun.openAppLink("blog_post/7201");
        assertTrue(String.valueOf(reader), reader instanceof ContentActivity);
        View screen = reader.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Дерби: схема 4-3-3 против 3-5-2")));
        View rate = screen.findViewById(R.id.rate_view);
        assertTrue(AppRun.until(() -> rate.isShown() && "28".equals(value(rate))));
        AppRun.click(rate.findViewById(R.id.rate_plus));
        assertTrue(AppRun.until(() -> "29".equals(value(rate))));
        // a second like of the same user is not counted
        AppRun.click(rate.findViewById(R.id.rate_plus));
        AppRun.idle(500);
        assertEquals("29", value(rate));
    }

    private static String value(View rate) {
        return AppRun.text(rate.findViewById(R.id.rate_value)).trim();
    }
}
