/*
 * Opens the about tab of blog 1 by its app link without logging in. It checks that a
 * ContainerActivity hosts the tab and waits for the blog's description to show on screen.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/** A blog's "about" tab (BlogInfoFragment), opened by its app link blog/<id>/about: what the backend says of the blog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class BlogInfoFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aboutTabShowsTheBlogsDescription() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // blog 1 of stubs/backend/data/blogs.json
        Activity blog = AppRun.openAppLink("blog/1/about");
        // The activity itself is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(blog), blog instanceof ContainerActivity);
        View screen = blog.getWindow().getDecorView();
        // The description arrives from the backend after the screen opens, so it is waited for
        // instead of being read at once.
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Блог о тактике футбольных команд.")));
    }
}
