package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.extended.ui.activities.IndexVideoGalleryActivity;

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
        RecyclerView list = feed(screen);
        String shown = AppRun.text(screen);
        // the top news (main ones only) and the day's matches
        assertTrue(shown, shown.contains("ЦСКА и Локомотив начали матч") && shown.contains("ЦСКА — Локомотив"));
        // the poll with its variants
        scrollTo(list, "Кто выиграет Премьер-лигу?");
        assertTrue(AppRun.text(list).contains("Спартак") && AppRun.text(list).contains("Зенит"));
        // a video of the gallery opens it
        click(scrollTo(list, "Обзор матча СКА — Авангард"));
        IndexVideoGalleryActivity gallery = AppRun.follow(IndexVideoGalleryActivity.class);
        View galleryScreen = gallery.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(galleryScreen).contains("Обзор матча СКА — Авангард")));
    }

    /** Scrolls the list as a user does until it shows the text; returns the view that shows it. */
    private static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < 50; i++) {
            View found = find(list, text);
            if (found != null) return found;
            list.scrollBy(0, list.getHeight() / 2);
            AppRun.idle(200);
        }
        throw new AssertionError("the index shows no " + text);
    }

    private static RecyclerView feed(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = feed(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest parent of it that takes clicks, as a user taps it. */
    private static void click(View shown) {
        View v = shown;
        while (!v.hasOnClickListeners()) {
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) throw new AssertionError("nothing clickable");
            v = (View) parent;
        }
        v.performClick();
        AppRun.idle(300);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).trim().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
