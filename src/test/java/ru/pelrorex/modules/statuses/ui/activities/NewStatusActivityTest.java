/*
 * Drives the status editor after launch and login and checks what publishing stores in the
 * backend. The cases are a plain text with a hashtag, a tag picked from the suggestions and then
 * written twice, and a link attachment that must keep working after the editor is recreated. Each
 * publishing test types into the input field, clicks the publish menu item and waits for the
 * editor to finish. It then looks up the saved status in the backend store under the store's
 * monitor. The rotation test instead keeps the editor under its ActivityController so that it can
 * recreate it.
 */
package ru.pelrorex.modules.statuses.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.statuses.StatusEditorRun;
import ru.pelrorex.modules.statuses.ui.fragments.NewStatusFragment;

/** Writing a status (the editor opened by its app link, statuses/add) after a login. */
@RunWith(RobolectricTestRunner.class)
public class NewStatusActivityTest {

    /**
     * Carries the hashtag whose tag id the first test expects in the stored tags.
     */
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
        // The store is read only after the editor finishes, which the test treats as the end of
        // publishing.
        assertTrue(AppRun.until(editor::isFinishing));
        Backend backend = Backend.start();
        JsonObject saved;
        synchronized (backend.store) {
            saved = backend.store.first("statuses", s -> TEXT.equals(Json.str(s, "text")));
        }
        assertNotNull(saved);
        // The saved status must belong to user 1, the account logged in above.
        assertEquals(1, Json.lng(saved, "userId"));
        // the #hashtag names tag 2201 (Спартак)
        assertTrue(Json.contains(Json.arr(saved, "tags"), 2201));
    }

    /** A tag picked from the suggestions and written twice goes out as two links to it. */
    @Test
    public void tagPickedAndWrittenTwiceIsPublishedAsTwoLinks() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity editor = StatusEditorRun.open();
        View screen = editor.getWindow().getDecorView();
        AppRun.type(screen, R.id.input, "#Лок");
        View suggestions = screen.findViewById(R.id.tags_suggestions);
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(suggestions).contains("Локомотив")));
        // The suggestion is clicked first; the input is then retyped with the tag written twice,
        // and the test expects both occurrences to be turned into links.
        AppRun.click(suggestions, "Локомотив");
        AppRun.type(screen, R.id.input, "#Локомотив и #Локомотив");
        shadowOf(editor).clickMenuItem(R.id.action_publish_status);
        assertTrue(AppRun.until(editor::isFinishing));
        Backend backend = Backend.start();
        JsonObject saved;
        synchronized (backend.store) {
            saved = backend.store.first("statuses", s -> String.valueOf(Json.str(s, "text")).contains("Локомотив"));
        }
        assertNotNull(saved);
        // search_tags.json: Локомотив is tag 2204
        String link = "<a href=\"https://www.statuses-host.example/tags/2204/statuses/\" style=\"hashtag\" data-tag_id=\"2204\">#Локомотив</a>";
        // Both mentions must become the same link with the plain text between them kept, so a text
        // with only the first mention linked fails.
        assertEquals(link + " и " + link, Json.str(saved, "text"));
    }

    /**
     * After a rotation the editor works with the rotated screen, not the destroyed one: a tap on
     * the attached link opens it from there.
     */
    @Test
    public void linkAttachedBeforeRotationOpensFromTheRotatedScreen() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        ActivityController<NewStatusActivity> editor = StatusEditorRun.openControlled();
        AppRun.type(editor.get().getWindow().getDecorView(), R.id.input, "Смотрите https://example.org/page");
        assertTrue(AppRun.until(() -> AppRun.text(editor.get().findViewById(R.id.attachment)).contains("example.org")));
        // recreate destroys the activity and builds a new instance, so editor.get() returns a
        // different object from here on.
        editor.recreate();
        AppRun.idle(200);
        // Clears the activities started so far, so the assert below sees only what the click on
        // the attachment starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.click(editor.get().findViewById(R.id.attachment).findViewById(R.id.text));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        NewStatusFragment fragment = (NewStatusFragment) editor.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's delegate must refer to the new activity; an act still pointing at the
        // destroyed one fails assertSame.
        assertSame(editor.get(), fragment.getNewStatusDelegate().act);
    }
}
