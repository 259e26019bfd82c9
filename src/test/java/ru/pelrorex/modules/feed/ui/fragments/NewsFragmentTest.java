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
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/**
 * The lists of the feed, opened from the index's section buttons: all news (NewsFragment: the main
 * ones and all of them) and the blog posts (BlogsFragment), as the backend serves them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class NewsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void sectionButtonsOfTheIndexOpenTheNewsAndThePostsLists() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        View index = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(index).contains("Главные новости")));
        RecyclerView list = AppRun.find(main.findViewById(R.id.fragment_container), RecyclerView.class);

        // "all news": the news list, with the news that the index's main news leave out
        AppRun.scrollTo(list, "Все новости");
        AppRun.click(list, "Все новости");
        View news = AppRun.follow(ContainerActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(news).contains("Смирнов продлил контракт")));

        // "all posts": the blog posts with their blogs
        AppRun.scrollTo(list, "Все посты");
        AppRun.click(list, "Все посты");
        View posts = AppRun.follow(ContainerActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(posts).contains("Прессинг Зенита")
                && AppRun.text(posts).contains("Тактика") && AppRun.text(posts).contains("Вратари КХЛ: кто лучший")));
    }
}
