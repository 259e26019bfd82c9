package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.api.util.GsonTypeAdapters;
import ru.pelrorex.modules.core.api.util.GsonBuilderFactory;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection;
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery;
import ru.pelrorex.modules.feed.extended.ui.activities.IndexVideoGalleryActivity;
import ru.pelrorex.modules.feed.ui.view.SliderDotsContainer;

/**
 * The index (the sidebar's default item): the blocks of the backend's main page (stubs/backend/data/main_page.json)
 * with their news, matches, poll and videos; a video opens the index's video gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class IndexFeedFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void indexShowsTheBlocksOfTheMainPageAndOpensItsVideos() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Главные новости")));
        RecyclerView list = AppRun.find(main.findViewById(R.id.fragment_container), RecyclerView.class);
        String shown = AppRun.text(screen);
        // the top news (main ones only) and the day's matches
        assertTrue(shown, shown.contains("ЦСКА и Локомотив начали матч") && shown.contains("ЦСКА — Локомотив"));
        // the poll with its variants
        AppRun.scrollTo(list, "Кто выиграет Премьер-лигу?");
        assertTrue(AppRun.text(list).contains("Спартак") && AppRun.text(list).contains("Зенит"));
        // a video of the gallery opens it
        AppRun.scrollTo(list, "Обзор матча СКА — Авангард");
        AppRun.click(list, "Обзор матча СКА — Авангард");
        IndexVideoGalleryActivity gallery = AppRun.follow(IndexVideoGalleryActivity.class);
        View galleryScreen = gallery.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(galleryScreen).contains("Обзор матча СКА — Авангард")));
        // the subtitle counts the videos from 1, as the pages turn
        assertTrue(AppRun.text(galleryScreen), AppRun.text(galleryScreen).contains("1 из 2"));
        AppRun.find(galleryScreen, ViewPager.class).setCurrentItem(1);
        AppRun.idle(300);
        assertTrue(AppRun.text(galleryScreen), AppRun.text(galleryScreen).contains("2 из 2"));
    }

    @Test
    public void matchesBlockKeepsOneDotAPairWhenScrolledBackTo() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("ЦСКА — Локомотив")));
        RecyclerView list = AppRun.find(main.findViewById(R.id.fragment_container), RecyclerView.class);
        // the user scrolls down to the videos and back up to the day's matches
        AppRun.scrollTo(list, "Обзор матча СКА — Авангард");
        list.scrollToPosition(0);
        AppRun.idle(300);
        SliderDotsContainer dots = AppRun.find(list, SliderDotsContainer.class);
        ViewPager pairs = AppRun.find((View) dots.getParent().getParent(), ViewPager.class);
        // one dot for each page of match pairs, as on the first showing
        assertEquals(pairs.getAdapter().getCount(), ((ViewGroup) dots.getChildAt(0)).getChildCount());
    }

    @Test
    public void videoGallerySectionShowsItsVideos() {
        // a section of the main page whose doc type is the video gallery (10), read as the app reads it
        IndexPageSection section = GsonBuilderFactory.create(new GsonTypeAdapters()).fromJson(
                "{\"title\": \"Видео\", \"doc_type_id\": 10, \"items\": [{\"id\": 1, \"name\": \"Обзор матча\", \"doc_type_id\": 11}]}",
                IndexPageSection.class);
        // its title and one gallery of its videos
        assertEquals(2, section.unwrap().size());
        assertEquals(1, ((IndexVideoGallery) section.unwrap().get(1)).getSize());
    }
}
