package ru.pelrorex.modules.comments.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.ComposeNodes;

/**
 * Job 5, writing: the comment input of a news item's comments (Compose) asks a guest to log in through
 * the app's login screen, then posts the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentInputFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aGuestLogsInFromTheInputAndPostsAComment() {
        View screen = CommentsScreen.openLoggedIn(7004).getWindow().getDecorView();
        ComposeNodes.type(screen, "Болеем за наших!");
        ComposeNodes.clickDescribed(screen, "icon_send");
        assertTrue(AppRun.toasted(R.string.comment_sent));
        // the comment is the news item's now: the comments screen opened again lists it with its author
        View again = CommentsScreen.open(7004).getWindow().getDecorView();
        assertTrue(AppRun.text(again), AppRun.until(() -> AppRun.text(again).contains("Болеем за наших!")));
        assertTrue(AppRun.text(again), AppRun.text(again).contains("Иван"));
    }
}
