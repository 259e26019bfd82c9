package ru.pelrorex.modules.profile.ui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** A user's profile feed tab (app link profile/{id}/feed): her comments and her blog posts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeedFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void feedTabListsTheUsersPosts() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity profile = AppRun.openAppLink("profile/2/feed");
        View screen = profile.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Посты")));
        // the feed tab's list (the page with the new post button)
        RecyclerView feed = ((View) screen.findViewById(R.id.new_post_button).getParent()).findViewById(R.id.list);
        // stubs/backend/data/feed.json: Ольга's blog posts, newest first
        assertNotNull(AppRun.text(feed), AppRun.scrollTo(feed, "Прессинг Зенита"));
        String shown = AppRun.text(feed);
        assertTrue(shown, shown.indexOf("Посты") < shown.indexOf("Дерби: схема 4-3-3 против 3-5-2"));
        assertTrue(shown, shown.indexOf("Дерби: схема 4-3-3 против 3-5-2") < shown.indexOf("Прессинг Зенита"));
    }
}
