package ru.pelrorex.modules.statuses.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.statuses.StatusEditorRun;

/** Writing a status (the editor opened by its app link, statuses/add) after a login. */
@RunWith(RobolectricTestRunner.class)
public class NewStatusActivityTest {

    private static final String TEXT = "Иду на стадион #Спартак";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void publishedStatusIsStoredWithItsHashtag() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity editor = StatusEditorRun.open();
        AppRun.type(editor.getWindow().getDecorView(), R.id.input, TEXT);
        shadowOf(editor).clickMenuItem(R.id.action_publish_status);
        assertTrue(AppRun.until(editor::isFinishing));
        Backend backend = Backend.start();
        JsonObject saved;
        synchronized (backend.store) {
            saved = backend.store.first("statuses", s -> TEXT.equals(Json.str(s, "text")));
        }
        assertNotNull(saved);
        assertEquals(1, Json.lng(saved, "userId"));
        // the #hashtag names tag 2201 (Спартак)
        assertTrue(Json.contains(Json.arr(saved, "tags"), 2201));
    }
}
