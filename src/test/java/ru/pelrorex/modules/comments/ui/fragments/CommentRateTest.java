/*
 * Opens the comments of news item 7004 as a logged-in user and presses the plus of one comment's
 * rating in that comment's options sheet. It then checks the vote in two places: the backend's
 * "comments" store and the comments list when it is opened again.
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
 * Job 5, a like: the rating in a comment's options sheet takes the user's vote.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRateTest {

    /**
     * Runs once before the class's tests; the checks below read Backend.start().store, which the
     * app's requests change.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void likesAComment() {
        FeedCommentsActivity comments = CommentsScreen.openLoggedIn(7004);
        CommentOptionsFragment sheet = CommentsScreen.options(comments, "Отличная новость!");
        // rate_plus is looked up in the sheet's own dialog window, not in the activity's views.
        sheet.getDialog().getWindow().getDecorView().findViewById(R.id.rate_plus).performClick();
        // comment 60003 had no votes: the site keeps the user's vote, and the comments show its new rating
        assertTrue(AppRun.until(() -> Json.num(Backend.start().store.get("comments", 60003), "ratePlus") == 1));
        View again = CommentsScreen.open(7004).getWindow().getDecorView();
        // The row's text runs in order: the comment's text, its age, its author and the new rating
        // 1, each ending in a newline. until polls because the reopened list may fill after open
        // returns.
        assertTrue(AppRun.text(again), AppRun.until(() -> AppRun.text(again).contains("Отличная новость!\n2 часов назад\nПётр\n1\n")));
    }
}
