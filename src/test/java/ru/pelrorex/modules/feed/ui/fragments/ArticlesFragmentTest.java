package ru.pelrorex.modules.feed.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/** The articles list (app link article_list/my): the subscriptions tab shows the articles of the user's tags, the "all" tab all of them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class ArticlesFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void subscriptionsTabShowsTheArticlesOfTheUsersTags() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // Иван follows Спартак (2201) and the Premier League (1101) in stubs/backend/data/users.json
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity articles = AppRun.openAppLink("article_list/my");
        assertTrue(String.valueOf(articles), articles instanceof ContainerActivity);
        FragmentActivity screen = (FragmentActivity) articles;
        assertTrue(AppRun.until(() -> page(screen).contains("Как Спартак перестроил полузащиту")
                && page(screen).contains("Десять лучших вратарей сезона")));
        // the article on СКА (hockey) is in the "all" tab only
        assertTrue(page(screen), !page(screen).contains("Почему СКА проигрывает дома"));
        AppRun.find(articles.getWindow().getDecorView(), ViewPager.class).setCurrentItem(0);
        assertTrue(AppRun.until(() -> page(screen).contains("Почему СКА проигрывает дома")
                && page(screen).contains("Как Спартак перестроил полузащиту")));
    }

    /** The texts of the list page shown (the pager resumes only the page shown). */
    private static String page(FragmentActivity activity) {
        FeedListFragment shown = shown(activity.getSupportFragmentManager());
        return shown == null || shown.getView() == null ? "" : AppRun.text(shown.getView());
    }

    private static FeedListFragment shown(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof FeedListFragment && f.isResumed()) return (FeedListFragment) f;
            FeedListFragment inner = f.isAdded() ? shown(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
