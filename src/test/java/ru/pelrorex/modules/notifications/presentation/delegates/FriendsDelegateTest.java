/*
 * Logs in as user 1, opens the inbox from the sidebar bell and waits for the subscription notice
 * to load. It then scrolls to the row holding "Подписка", taps its card's icon, and polls the
 * backend store until user 1's friends hold user 3, then waits for the screen to show "Взаимная
 * подписка".
 */
package ru.pelrorex.modules.notifications.presentation.delegates;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import ru.pelrorex.modules.notifications.InboxRun;
import ru.pelrorex.modules.notifications.presentation.views.NotificationCard;

/** Subscribing back to a user who subscribed to me, from his notification in the inbox. */
@RunWith(RobolectricTestRunner.class)
public class FriendsDelegateTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void subscribingBackMakesTheSubscriptionMutual() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // stubs/backend/data/notifications.json: Пётр (3) subscribed to Иван (1), who has not subscribed back
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        View screen = InboxRun.open(main).getWindow().getDecorView();
        // The inbox loads asynchronously, so the text is polled; the screen text is the failure
        // message.
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("подписался на вас")));
        View row = AppRun.scrollTo(screen, "Подписка");
        assertNotNull(AppRun.text(screen), row);
        NotificationCard card = AppRun.find(row, NotificationCard.class);
        AppRun.click(card.findViewById(R.id.icon));
        Backend backend = Backend.start();
        // The store is read under its lock, as the backend writes it from its own threads.
        assertTrue(AppRun.until(() -> {
            synchronized (backend.store) {
                return Json.contains(Json.arr(backend.store.get("users", 1), "friends"), 3);
            }
        }));
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Взаимная подписка")));
    }
}
