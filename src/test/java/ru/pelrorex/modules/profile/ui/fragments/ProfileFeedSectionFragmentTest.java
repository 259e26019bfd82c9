package ru.pelrorex.modules.profile.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Store;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** One section of a user's profile feed, opened by its app link (profile/{id}/feed/{section}). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeedSectionFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void commentsSectionListsTheUsersComments() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        Activity section = AppRun.openAppLink("profile/2/feed/comments");
        View screen = section.getWindow().getDecorView();
        // stubs/backend/data/comments.json: user 2's comment, under the news it was written to (7001)
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Заслуженная победа.")));
        assertTrue(AppRun.text(screen), AppRun.text(screen).contains("Спартак обыграл Зенит в дерби"));
    }

    @Test
    public void pullToRefreshReloadsTheCommentsAndStops() throws Exception {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        View screen = AppRun.openAppLink("profile/2/feed/comments").getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Заслуженная победа.")));
        SwipeRefreshLayout swipe = AppRun.find(screen, SwipeRefreshLayout.class);
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        // the refreshed page is shown and the refresh indicator goes away
        assertTrue(AppRun.until(() -> !swipe.isRefreshing()));
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Заслуженная победа.")));
    }

    @Test
    public void aFailedPullToRefreshKeepsTheCommentsAndSaysSo() throws Exception {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        View screen = AppRun.openAppLink("profile/2/feed/comments").getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Заслуженная победа.")));
        // the news under the comment (7001) is taken down: the comments come without it and the app
        // can't read them, so the reload fails
        Store store = Backend.start().store;
        List<JsonObject> news = store.where("feed", d -> Json.lng(d, "id") == 7001);
        store.remove("feed", news::contains);
        try {
            SwipeRefreshLayout swipe = AppRun.find(screen, SwipeRefreshLayout.class);
            pull(swipe);
            assertTrue(swipe.isRefreshing());
            // the error as a toast; the refresh indicator goes away and the comments stay
            assertTrue(AppRun.toasted(R.string.error_happened_try_later));
            assertTrue(AppRun.until(() -> !swipe.isRefreshing()));
            assertTrue(AppRun.text(screen), AppRun.text(screen).contains("Заслуженная победа."));
        } finally {
            news.forEach(d -> store.insert("feed", d));
        }
    }

    @Test
    public void aTouchAndDragOnTheCommentsReachTheList() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        View screen = AppRun.openAppLink("profile/2/feed/comments").getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Заслуженная победа.")));
        // a finger put on the list and moved down, as a pull starts: the refresh layout around the
        // list takes it, and the screen stays
        View swipe = AppRun.find(screen, SwipeRefreshLayout.class);
        int[] at = new int[2];
        swipe.getLocationInWindow(at);
        float x = at[0] + swipe.getWidth() / 2f;
        float y = at[1] + swipe.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y + 40, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y + 40, 0));
        assertTrue(AppRun.text(screen), AppRun.text(screen).contains("Заслуженная победа."));
    }

    /**
     * What the layout does when the user's pull goes far enough: it shows its indicator and calls its
     * refresh listener (once the indicator's animation, which Robolectric doesn't run, has ended).
     */
    private static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
