package ru.pelrorex.modules.statuses.ui.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.statuses.StatusEditorRun;
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity;

/**
 * The status editor: a status kept as a draft on leaving the editor (stored locally) comes back in
 * the next editor; a hashtag being typed offers the tags of that name.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStatusDelegateTest {

    private static final String TEXT = "Иду на стадион #Спартак";

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void textKeptAsADraftComesBackInTheNextEditor() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        Activity editor = StatusEditorRun.open();
        AppRun.type(editor.getWindow().getDecorView(), R.id.input, TEXT);
        // back asks whether to keep the draft: yes
        editor.onBackPressed();
        AppRun.idle(300);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(asked), asked instanceof AlertDialog);
        AppRun.click(((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppRun.until(editor::isFinishing));
        EditText input = StatusEditorRun.open().getWindow().getDecorView().findViewById(R.id.input);
        assertEquals(TEXT, input.getText().toString());
    }

    /** Typing a hashtag offers the tags whose name starts with it (search_tags.json): the team and its sport. */
    @Test
    public void hashtagBeingTypedOffersTheTag() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        View screen = StatusEditorRun.open().getWindow().getDecorView();
        AppRun.type(screen, R.id.input, "#Лок");
        View suggestions = screen.findViewById(R.id.tags_suggestions);
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(suggestions).contains("Локомотив") && AppRun.text(suggestions).contains("Футбол")));
    }

    /** The editor going to the background and back, twice, keeps one watcher on its text field. */
    @Test
    public void editorResumedAgainWatchesItsTextOnce() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        ActivityController<NewStatusActivity> editor = StatusEditorRun.openControlled();
        EditText input = AppRun.find(editor.get().findViewById(R.id.input), EditText.class);
        int watchers = shadowOf(input).getWatchers().size();
        editor.pause().resume();
        editor.pause().resume();
        AppRun.idle(200);
        assertEquals(watchers, shadowOf(input).getWatchers().size());
    }

    /** A link still being attached when the device is rotated is attached on the rotated screen. */
    @Test
    public void linkStillAttachingWhenRotatedIsAttachedAfterIt() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        AppRun.logIn("ivan@example.org", "ivan-pass-1");
        ActivityController<NewStatusActivity> editor = StatusEditorRun.openControlled();
        Backend backend = Backend.start();
        // the stand-in answers the link's request only after the rotation
        synchronized (backend.store) {
            AppRun.type(editor.get().getWindow().getDecorView(), R.id.input, "Смотрите https://example.org/page");
            editor.recreate();
            AppRun.idle(200);
        }
        View attachment = editor.get().getWindow().getDecorView().findViewById(R.id.created_attachment);
        assertTrue(AppRun.text(attachment), AppRun.until(() -> AppRun.text(attachment).contains("example.org")
                && attachment.findViewById(R.id.progress).getVisibility() != View.VISIBLE));
    }
}
