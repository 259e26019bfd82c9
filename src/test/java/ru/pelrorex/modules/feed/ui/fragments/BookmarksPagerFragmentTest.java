package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;

/** Bookmarks, stored on the device: a news item bookmarked in the reader shows in the sidebar's bookmarks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class BookmarksPagerFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void newsBookmarkedInTheReaderShowsInTheBookmarks() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Авангард увёз победу из Петербурга")));
        // the reader of a news item offers to bookmark it
        AppRun.click(screen, "Авангард увёз победу из Петербурга");
        ContentActivity content = AppRun.follow(ContentActivity.class);
        assertTrue(AppRun.until(() -> AppRun.menuShows(content, R.id.action_add_bookmark)));
        assertTrue(shadowOf(content).clickMenuItem(R.id.action_add_bookmark));
        assertTrue(AppRun.until(() -> AppRun.menuShows(content, R.id.action_remove_bookmark)));
        content.finish();
        AppRun.idle(300);
        // the sidebar's bookmarks list it
        AppRun.openSidebarItem(main, R.string.sidebar_bookmarks);
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Авангард увёз победу из Петербурга")
                && !AppRun.text(screen).contains("Спартак обыграл Зенит в дерби")));
    }

    /** Whether the activity's options menu shows the item. */
}
