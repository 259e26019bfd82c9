/*
 * Publishes a status whose text links to news 7001 on the backend's own URL. It checks that the
 * editor shows the news title while composing, that the saved status keeps the typed text, and
 * that opening the status by app link shows the title again. The backend is started before typing
 * because the link is built from its URL.
 */
package ru.pelrorex.modules.statuses.ui.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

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
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity;
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity;

/** A status that shares a link to a news item of the site: the editor attaches it, the status shows it. */
@RunWith(RobolectricTestRunner.class)
public class StatusAttachmentViewTest {

    private static final String NEWS_TITLE = "Спартак обыграл Зенит в дерби";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void linkInTheTextIsAttachedAndShownWithTheStatus() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity editor = AppRun.openAppLink("statuses/add");
        assertTrue(String.valueOf(editor), editor instanceof NewStatusActivity);
        View form = editor.getWindow().getDecorView();
        Backend backend = Backend.start();
        // stubs/backend/data/feed.json: news 7001
        String text = "Читайте " + backend.url() + "/news/7001.html";
        AppRun.type(form, R.id.input, text);
        // The title appearing in the form shows that the link was resolved into an attachment
        // before publishing.
        assertTrue(AppRun.text(form), AppRun.until(() -> AppRun.text(form).contains(NEWS_TITLE)));
        shadowOf(editor).clickMenuItem(R.id.action_publish_status);
        assertTrue(AppRun.until(editor::isFinishing));
        JsonObject saved;
        synchronized (backend.store) {
            // The status is found by exact text equality, so the stored text must equal the typed
            // one.
            saved = backend.store.first("statuses", s -> text.equals(Json.str(s, "text")));
        }
        assertNotNull(saved);
        // The saved id builds the app link, so the page opened is the status just published.
        Activity status = AppRun.openAppLink("status/" + Json.lng(saved, "id"));
        assertTrue(String.valueOf(status), status instanceof StatusActivity);
        View screen = status.getWindow().getDecorView();
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains(NEWS_TITLE)));
    }
}
