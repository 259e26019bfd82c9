/*
 * Logs in as user 2, opens status 30001 of user 1 and clicks the add-friend button in the status
 * header. It checks that the backend records user 1 among user 2's friends and that the button is
 * then hidden.
 */
package ru.pelrorex.modules.statuses.ui.delegates;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Adding a status's author to one's friends from the status's header. */
@RunWith(RobolectricTestRunner.class)
public class StatusFriendsDelegateTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void addFriendButtonAddsTheAuthorAndHides() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // stubs/backend/data/users.json: Ольга (2) has no friends yet; status 30001 is Иван's (1)
        AppRun.logIn("olga@example.org", "olga-pass-2");
        Activity status = AppRun.openAppLink("status/30001");
        View screen = status.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Какой матч вчера! #Спартак")));
        View button = screen.findViewById(R.id.subscribe_to_user_btn);
        // The button must be shown before it is clicked; the later check that it hides only means
        // something if it was visible first.
        assertTrue(AppRun.until(button::isShown));
        AppRun.click(button);
        Backend backend = Backend.start();
        // Reads user 2's friends array under the store's monitor and looks for id 1 in it.
        assertTrue(AppRun.until(() -> {
            synchronized (backend.store) {
                return Json.contains(Json.arr(backend.store.get("users", 2), "friends"), 1);
            }
        }));
        assertTrue(AppRun.until(() -> !button.isShown()));
        assertFalse(button.isShown());
    }
}
