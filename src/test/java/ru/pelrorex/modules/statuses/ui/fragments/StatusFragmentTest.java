/*
 * Logs in, opens status 30002, types a comment into the input under it and sends it. It then
 * checks the backend's comments for one with that text bound to the status, and checks that
 * reopening the status page lists the comment. The input and the send icon are reached through
 * ComposeNodes helpers rather than view ids.
 */
package ru.pelrorex.modules.statuses.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Commenting on a status from its page (the comment input under the status) after a login. */
@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    private static final String TEXT = "Тоже жду, особенно финал";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void commentIsSentToTheStatusAndListedUnderIt() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity status = AppRun.openAppLink("status/30002");
        View screen = status.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Жду Лигу чемпионов.")));
        ComposeNodes.type(screen, TEXT);
        ComposeNodes.clickDescribed(screen, "icon_send");
        Backend backend = Backend.start();
        // First waits for the comment to reach the store; the second lookup below reads it again
        // to check its fields.
        assertTrue(AppRun.until(() -> {
            synchronized (backend.store) {
                return backend.store.first("comments", c -> TEXT.equals(Json.str(c, "text"))) != null;
            }
        }));
        JsonObject comment;
        synchronized (backend.store) {
            comment = backend.store.first("comments", c -> TEXT.equals(Json.str(c, "text")));
        }
        assertNotNull(comment);
        // The comment must point at the status through objectType and objectId, not merely carry
        // the text.
        assertEquals("status", Json.str(comment, "objectType"));
        assertEquals(30002, Json.lng(comment, "objectId"));
        // the status's page lists it under the status
        View again = AppRun.openAppLink("status/30002").getWindow().getDecorView();
        assertTrue(AppRun.text(again), AppRun.until(() -> AppRun.text(again).contains(TEXT)));
    }
}
