/*
 * Logs in as user 1, opens the right-now list from the sidebar and finds the row holding the text
 * of status 30002. It clicks that row's repost button and checks that the backend stores a status
 * by user 1 that reposts 30002. The row is found by a recursive search of the view tree.
 */
package ru.pelrorex.modules.statuses.ui.delegates;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Reposting another user's status from the "right now" list after a login. */
@RunWith(RobolectricTestRunner.class)
public class StatusRepostDelegateTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void repostButtonRepostsAFriendsStatus() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        AppRun.openSidebarItem(main, R.string.sidebar_rightnow);
        View screen = main.getWindow().getDecorView();
        // signed in, the first tab is my feed: my statuses and my friend's (user 2, stubs/backend/data)
        assertTrue(AppRun.text(screen), AppRun.until(() -> row(screen, "Жду Лигу чемпионов.") != null));
        View repost = row(screen, "Жду Лигу чемпионов.").findViewById(R.id.repost_button);
        AppRun.click(repost);
        Backend backend = Backend.start();
        assertTrue(AppRun.until(() -> {
            synchronized (backend.store) {
                // Both fields must match: the reposted status 30002 and the reposting user 1.
                return backend.store.first("statuses", s -> Json.lng(s, "repostOf") == 30002 && Json.lng(s, "userId") == 1) != null;
            }
        }));
    }

    /** The shown list row that holds the text. */
    private static View row(View view, String text) {
        // Inside a RecyclerView only direct children that are shown and contain the text count; a
        // matching child that is not shown is skipped.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).isShown() && AppRun.text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        // A match is only ever a direct child of some RecyclerView; other groups are searched
        // depth-first in child order, the first match wins, and null means no shown row matched.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
