package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;

/**
 * The reader (FeedContentFragment) ends with the recommender's documents ("Рекомендуем",
 * RecommenderViewModel): those with a picture, which the recommender gives over https.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class FeedContentRecommenderTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void readerShowsTheRecommendations() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        ContentActivity content = (ContentActivity) AppRun.openAppLink("news/7006");
        View reader = content.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(reader).contains("Кузнецов пропустит матч Лиги чемпионов")));
        // the blog post of stubs/backend/data/feed.json with a picture; the one without is left out
        assertTrue(AppRun.until(() -> AppRun.scrollTo(reader, "Прессинг Зенита") != null));
        assertNotNull(AppRun.scrollTo(reader, "Рекомендуем"));
        assertNull(AppRun.scrollTo(reader, "Вратари КХЛ: кто лучший"));
    }
}
