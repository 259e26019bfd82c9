package ru.pelrorex.modules.feed.ui.fragments;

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
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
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

        // "all news": the news list, with the news that the index's main news leave out
        click(scrollTo(index, "Все новости"));
        View news = AppRun.follow(ContainerActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(news).contains("Смирнов продлил контракт")));

        // "all posts": the blog posts with their blogs
        click(scrollTo(index, "Все посты"));
        View posts = AppRun.follow(ContainerActivity.class).getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(posts).contains("Прессинг Зенита")
                && AppRun.text(posts).contains("Тактика") && AppRun.text(posts).contains("Вратари КХЛ: кто лучший")));
    }

    /** Scrolls the screen's list as a user does until it shows the text; returns the view that shows it. */
    private static View scrollTo(View screen, String text) {
        RecyclerView list = list(screen);
        for (int i = 0; i < 50; i++) {
            View found = find(screen, text);
            if (found != null) return found;
            list.scrollBy(0, list.getHeight() / 2);
            AppRun.idle(200);
        }
        throw new AssertionError("the screen shows no " + text);
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE && view.getHeight() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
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
