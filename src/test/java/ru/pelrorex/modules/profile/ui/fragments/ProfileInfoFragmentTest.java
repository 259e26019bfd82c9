/*
 * Logs in, opens profile 1, and checks the order of its blog sections in the screen text: the
 * authored-blogs header, the authored blog, the subscriptions header, then the subscribed blog. It
 * then presses the add button on the authored blog's row. Finally it waits until the backend store
 * records that subscription on the logged-in user, user 2.
 */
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
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** A user's blogs and blog subscriptions on the profile, and subscribing to one of the blogs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void blogSectionsListTheUsersBlogsAndOneIsSubscribedTo() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("olga@example.org", "olga-pass-2");
        Activity profile = AppRun.openAppLink("profile/1");
        View screen = profile.getWindow().getDecorView();
        // stubs/backend/data: user 1 writes the blog "Лёд" (2) and is subscribed to "Тактика" (1)
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Лучшие посты")));
        RecyclerView list = screen.findViewById(R.id.list);
        // Scrolling to the subscribed blog, the last expected row, brings it into the rendered
        // list so that all four texts can be found in the screen text compared below.
        assertNotNull(AppRun.text(list), AppRun.scrollTo(list, "Тактика"));
        String shown = AppRun.text(screen);
        assertTrue(shown, shown.indexOf("Автор блогов") < shown.indexOf("Лёд"));
        assertTrue(shown, shown.indexOf("Лёд") < shown.indexOf("Подписки на блоги"));
        assertTrue(shown, shown.indexOf("Подписки на блоги") < shown.indexOf("Тактика"));
        // Ольга subscribes to Лёд with the blog row's button
        AppRun.click(AppRun.scrollTo(list, "Лёд").findViewById(R.id.addButton));
        Backend backend = Backend.start();
        assertTrue(AppRun.until(() -> {
            // The store is read while holding its own lock, so the read does not interleave with
            // the backend's writes. The check passes once users entry 2 lists blog 2 in
            // blogSubscriptions.
            synchronized (backend.store) {
                return Json.contains(Json.arr(backend.store.get("users", 2), "blogSubscriptions"), 2);
            }
        }));
    }
}
