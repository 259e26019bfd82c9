/*
 * Posts a comment through the Compose input on news 7004, finds it on a freshly opened screen,
 * edits it through its options and the same input, then deletes it. Each step waits on what a user
 * would see: the sent toast, the text in the list, the field refilled with the old text, the new
 * text in the list, the deleted toast, and a fresh screen without the comment.
 */
package ru.pelrorex.modules.comments.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;

/**
 * Job 5, editing and deleting one's own comment: the options of the user's fresh comment offer
 * "Редактировать" (the input takes the new text) and "Удалить".
 */
@RunWith(RobolectricTestRunner.class)
public class CommentEditDeleteTest {

    /**
     * Set up once for the class.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void editsAndDeletesOwnComment() {
        FeedCommentsActivity comments = CommentsScreen.openLoggedIn(7004);
        View screen = comments.getWindow().getDecorView();
        // ComposeNodes.type sets the first text field through its SetText action.
        ComposeNodes.type(screen, "Первая версия");
        // Send is the clickable parent of the "icon_send" icon.
        ComposeNodes.clickDescribed(screen, "icon_send");
        assertTrue(AppRun.toasted(R.string.comment_sent));
        // The posted comment is looked for on a newly opened screen of the same item.
        FeedCommentsActivity own = CommentsScreen.open(7004);
        View ownScreen = own.getWindow().getDecorView();
        assertTrue(AppRun.text(ownScreen), AppRun.until(() -> AppRun.text(ownScreen).contains("Первая версия")));
        // Edit is picked from the comment's own options, found by its text.
        CommentsScreen.pick(CommentsScreen.options(own, "Первая версия"), own.getString(R.string.edit));
        // the input edits the comment: it holds its text
        FeedCommentsActivity edited = own;
        View editScreen = ownScreen;
        // ComposeNodes.text includes a field's editable text, so this wait shows the input was
        // refilled with the comment's text.
        assertTrue(ComposeNodes.text(editScreen), AppRun.until(() -> ComposeNodes.text(editScreen).contains("Первая версия")));
        // SetText replaces the whole field, so the old text is not kept in front of the new one.
        ComposeNodes.type(editScreen, "Исправленная версия");
        ComposeNodes.clickDescribed(editScreen, "icon_send");
        // The list must show the new text on the same screen, without reopening it.
        assertTrue(AppRun.text(editScreen), AppRun.until(() -> AppRun.text(editScreen).contains("Исправленная версия")));
        // deleted, it leaves the news item's comments
        CommentsScreen.pick(CommentsScreen.options(edited, "Исправленная версия"), edited.getString(R.string.delete));
        // The delete toast is the only sign the test takes from the screen itself that the delete
        // succeeded.
        assertTrue(AppRun.toasted(R.string.delete_successful));
        FeedCommentsActivity after = CommentsScreen.open(7004);
        // Waiting for another comment first makes sure the list has loaded, so the absence check
        // below cannot pass on an empty screen.
        assertTrue(CommentsScreen.comments(after), AppRun.until(() -> CommentsScreen.comments(after).contains("Отличная новость!")));
        // The edited text must be gone from the reloaded list.
        assertFalse(CommentsScreen.comments(after), CommentsScreen.comments(after).contains("Исправленная версия"));
    }
}
