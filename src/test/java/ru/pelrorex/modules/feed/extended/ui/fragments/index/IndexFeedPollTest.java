package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ShadowTextMeasuringPaint;

/** A vote in the index's poll: a logged-in user's vote is taken once; a second one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextMeasuringPaint.class)
public class IndexFeedPollTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void loggedInUserVotesOnceInTheIndexPoll() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.text(screen).contains("Главные новости")));
        RecyclerView list = list(screen);
        scrollTo(list, "Кто выиграет Премьер-лигу?");
        click(scrollTo(list, "ЦСКА"));
        assertTrue(AppRun.until(() -> main.getString(R.string.voting_success).equals(ShadowToast.getTextOfLatestToast())));
        // the backend keeps the vote: a second one is refused
        ShadowToast.reset();
        click(scrollTo(list, "Зенит"));
        assertTrue(AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(main.getString(R.string.voting_error), ShadowToast.getTextOfLatestToast());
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
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).trim().equals(text)) return view;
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
