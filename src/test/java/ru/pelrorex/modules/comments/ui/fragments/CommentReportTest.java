/*
 * Files a complaint about comment 60003 on news item 7004. It picks the report action in the
 * comment's options, picks the reason "Спам" in a popup and confirms the alert. It then checks
 * that the backend's "abuses" store holds an entry naming the comment and the reason, and that a
 * toast was shown.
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
import org.robolectric.shadows.ShadowToast;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.ComposeNodes;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;

/**
 * Job 5, a complaint: the options of another user's comment offer "Пожаловаться"; a reason and a
 * confirmation send it to the site.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentReportTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void reportsACommentWithAReason() {
        FeedCommentsActivity comments = CommentsScreen.openLoggedIn(7004);
        // The action is picked by its string resource, so the test follows whatever label the
        // app's resources give it.
        CommentsScreen.pick(CommentsScreen.options(comments, "Отличная новость!"), comments.getString(R.string.comment_report));
        CommentsScreen.popup("Спам");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation's message is read through Robolectric's shadow and must quote the
        // chosen reason in lower case.
        String question = String.valueOf(Shadows.shadowOf(confirm).getMessage());
        assertTrue(question, question.contains("спам"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the site takes the complaint about comment 60003 with its reason, and the app says what it answered
        assertTrue(AppRun.until(() -> Backend.start().store.first("abuses", a -> a.toString().contains("60003")) != null));
        // The entry is read again only after until has found it. Both finds match on the whole
        // JSON text, so any field holding 60003 counts.
        assertTrue(Backend.start().store.first("abuses", a -> a.toString().contains("60003")).toString().contains("Спам"));
        // The toast's text is not compared; it only has to exist after the site has answered.
        assertTrue(AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null));
    }
}
