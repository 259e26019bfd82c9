/*
 * Walks a logged-in user through blacklisting the author of another user's comment under news
 * 7004, then taking them off the list. The comment's options offer the add item, and a popup then
 * asks for the period. The test checks the toast, the placeholder text that replaces the comment,
 * and a commentBlacklist entry in the Backend store. Tapping the placeholder reveals the comment,
 * whose options then offer the remove item, and afterwards the entry must be gone.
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
 * Job 5, the blacklist: the options of another user's comment add its author to the user's blacklist
 * (their comments then show as a blacklisted user's), and take them off it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentBlacklistTest {

    /**
     * Set up once for the class.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void addsACommentsAuthorToTheBlacklistAndRemovesThem() {
        FeedCommentsActivity comments = CommentsScreen.openLoggedIn(7004);
        View screen = comments.getWindow().getDecorView();
        // The options are found by the comment's text, and the item is matched by its resource
        // string, not by its position.
        CommentsScreen.pick(CommentsScreen.options(comments, "Отличная новость!"), comments.getString(R.string.comment_add_to_blacklist));
        // "Навсегда" picks the permanent period in the popup that follows the add item.
        CommentsScreen.popup("Навсегда");
        assertTrue(AppRun.toasted(R.string.blacklist_add_user_success_message));
        String hidden = comments.getString(R.string.comment_blacklisted_text);
        // The comment's text gives way to the blacklisted placeholder, so the wait is on the
        // placeholder.
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains(hidden)));
        // The store entry is matched by blockedUserId alone.
        assertFalse(Backend.start().store.where("commentBlacklist", b -> Json.lng(b, "blockedUserId") == 3).isEmpty());
        // a tap shows the hidden comment, whose options now take its author off the list
        CommentsScreen.tapRow(comments, hidden);
        CommentsScreen.pick(CommentsScreen.options(comments, "Отличная новость!"), comments.getString(R.string.comment_remove_from_blacklist));
        assertTrue(AppRun.toasted(R.string.blacklist_remove_user_success_message));
        // The original text is back on screen once the author is removed.
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Отличная новость!")));
        // Every entry for that user must be gone, not just one of them.
        assertTrue(Backend.start().store.where("commentBlacklist", b -> Json.lng(b, "blockedUserId") == 3).isEmpty());
    }
}
