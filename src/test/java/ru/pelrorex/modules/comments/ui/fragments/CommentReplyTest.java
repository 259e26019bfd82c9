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
 * Job 5, a reply: the options of a comment offer "Ответить", and the input then answers that comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void repliesToACommentFromItsOptions() {
        FeedCommentsActivity comments = CommentsScreen.openLoggedIn(7001);
        CommentsScreen.pick(CommentsScreen.options(comments, "Заслуженная победа."), comments.getString(R.string.action_reply));
        // the input answers that comment: it names its author
        View screen = comments.getWindow().getDecorView();
        assertTrue(ComposeNodes.text(screen), AppRun.until(() -> ComposeNodes.text(screen).contains("Ольга")));
        ComposeNodes.type(screen, "Полностью поддерживаю");
        ComposeNodes.clickDescribed(screen, "icon_send");
        assertTrue(AppRun.toasted(R.string.comment_sent));
        // the stand-in keeps it as an answer to comment 60001, and the comments list shows it in the thread
        JsonObject reply = Backend.start().store.first("comments", c -> "Полностью поддерживаю".equals(Json.str(c, "text")));
        assertEquals(60001, Json.lng(reply, "parentId"));
        FeedCommentsActivity again = CommentsScreen.open(7001);
        // the thread shows two answers and offers the rest
        CommentsScreen.tapRow(again, "Ещё 1 ответ");
        assertTrue(CommentsScreen.comments(again), AppRun.until(() -> CommentsScreen.comments(again).contains("Полностью поддерживаю")));
    }
}
