/*
 * Opens a news item from the index into the reader. It then scrolls the reader's list down half
 * its height at a time until the related news sharing the Зенит tag has appeared. Last, it checks
 * that the hockey news never showed during the whole scroll.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;

/** The reader (FeedContentFragment) ends with the related news ("Другие новости"): the news that share the item's tags. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class FeedContentRelatedTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void readerShowsTheRelatedNews() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Кузнецов пропустит матч Лиги чемпионов")));
        AppRun.click(screen, "Кузнецов пропустит матч Лиги чемпионов");
        ContentActivity content = AppRun.follow(ContentActivity.class);
        View reader = content.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(reader).contains("Кузнецов пропустит матч Лиги чемпионов")));
        // the news of stubs/backend/data/feed.json that shares one of its tags (Зенит)
        RecyclerView list = AppRun.find(reader, RecyclerView.class);
        // Text is gathered across every scroll step, because items scrolled past leave the screen.
        // The closing check runs on everything seen, not only the last screen.
        StringBuilder seen = new StringBuilder();
        assertTrue(AppRun.until(() -> {
            // Each poll scrolls by half the list's height, so consecutive captures overlap.
            list.scrollBy(0, list.getHeight() / 2);
            seen.append(AppRun.text(reader));
            return seen.indexOf("Спартак обыграл Зенит в дерби") >= 0;
        }));
        // A negative index means the text was absent from every capture.
        assertTrue(seen.indexOf("Авангард увёз победу из Петербурга") < 0);
    }
}
