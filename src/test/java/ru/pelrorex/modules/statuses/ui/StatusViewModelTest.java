/*
 * Checks that a logged-in user rating a status up on its page raises the rating both in the
 * backend store and on screen. After launch and login, the test opens status 30002 by its app link
 * and waits for the status text. It then reads the shown rating, clicks the plus control, and
 * checks first the stored ratePlus and then the shown value.
 */
package ru.pelrorex.modules.statuses.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Rating a status on its page (the plus of its rate view) after a login. */
@RunWith(RobolectricTestRunner.class)
public class StatusViewModelTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void plusRaisesTheStatusRating() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity status = AppRun.openAppLink("status/30002");
        View screen = status.getWindow().getDecorView();
        // stubs/backend/data/statuses.json: Ольга's status 30002, rated 1
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Жду Лигу чемпионов.")));
        TextView value = screen.findViewById(R.id.rate_value);
        // The starting value must be 1, so that the later check for 2 shows exactly one increment
        // from the fixture rating.
        assertEquals("1", value.getText().toString());
        AppRun.click(screen.findViewById(R.id.rate_plus));
        Backend backend = Backend.start();
        // The store is read only while holding its monitor; the expected 2 is the fixture rating 1
        // plus the single click above.
        assertTrue(AppRun.until(() -> {
            synchronized (backend.store) {
                return Json.num(backend.store.get("statuses", 30002), "ratePlus") == 2;
            }
        }));
        assertTrue(value.getText().toString(), AppRun.until(() -> "2".equals(value.getText().toString())));
    }
}
