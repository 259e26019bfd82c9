/*
 * Publishes the rating popup's settings in Remote Config once for the class, then counts content
 * screens in one session. The counted screens are the index feed after launch, "right now", the
 * match center and the index again. No popup is expected after three screens and one after the
 * fourth. The test reads the popup's title and description, then taps the second star with
 * synthetic touch events. It expects a ContainerActivity with a message field to open and the
 * popup to go away. dialog() looks among MainActivity's fragments for an AppReviewDialog that is
 * showing.
 */
package ru.pelrorex.modules.core.ui.dialogs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.view.starratingbar.StarRatingBar;

/**
 * App review: with the popup published in Remote Config, the fourth content screen of a session asks
 * for a rating; a low rating opens the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReviewDialogTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
        // config_app_rate_text is a JSON string whose title and descriptionText are later expected
        // verbatim in the popup's text.
        FirebaseRemoteConfig.publish(Map.of(
                "config_app_rate_text", "{\"title\":\"Нравится приложение?\",\"descriptionText\":\"Оцените его\"}",
                "config_review_redirect_type", "system"));
    }

    @Test
    public void fourthContentScreenAsksForARatingAndALowOneOpensFeedback() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // the index feed was the first content screen
        AppRun.openSidebarItem(main, R.string.sidebar_rightnow);
        AppRun.openSidebarItem(main, R.string.sidebar_match_center);
        // After three content screens the popup must not be showing yet; this is checked once,
        // without polling.
        assertTrue(dialog(main) == null);
        AppRun.openSidebarItem(main, R.string.sidebar_index);
        assertTrue(AppRun.until(() -> dialog(main) != null));
        AppReviewDialog dialog = dialog(main);
        View root = dialog.requireDialog().getWindow().getDecorView();
        String shown = AppRun.text(root);
        assertTrue(shown, shown.contains("Нравится приложение?") && shown.contains("Оцените его"));

        StarRatingBar stars = root.findViewById(R.id.rating_bar);
        View second = stars.getChildAt(1);
        // getRight() is in the rating bar's coordinates, so x is the last pixel inside the second
        // star. For example, with 40-pixel stars starting at 0, the second spans 40 to 80 and the
        // tap lands at 79, a rating of two.
        tap(stars, second.getRight() - 1);
        Activity opened = AppRun.next(3000);
        assertTrue(String.valueOf(opened), opened instanceof ContainerActivity);
        assertTrue(AppRun.until(() -> opened.findViewById(R.id.message) != null));
        // The fragment is accepted either while it is being removed or once it is already
        // detached.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    private static AppReviewDialog dialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose dialog is showing is returned, so a dismissed instance still
            // held by the manager does not count.
            if (f instanceof AppReviewDialog && ((AppReviewDialog) f).getDialog() != null && ((AppReviewDialog) f).getDialog().isShowing()) return (AppReviewDialog) f;
        }
        return null;
    }

    /** A finger down and up at x on the view, as a user taps a star. */
    private static void tap(View view, float x) {
        // Both events share the same down time. The up event comes 50 ms later, well short of a
        // long press, so the pair reads as a tap.
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to the view, because the events are dispatched to it directly; y
        // is its vertical middle.
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        assertNotNull(view);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        AppRun.idle(300);
    }
}
