package ru.pelrorex.modules.comments.ui.fragments;

import static org.junit.Assert.assertFalse;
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
 * Job 5, the antihate check: a comment that the site's text metric labels as hate is held back with a
 * warning above the input; sent again unchanged, it is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentInputAntihateTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void theAntihateCheckWarnsOfAnInsultAndPostsItOnlySentAgain() {
        View screen = CommentsScreen.openLoggedIn(7004).getWindow().getDecorView();
        ComposeNodes.type(screen, "Судья идиот");
        ComposeNodes.clickDescribed(screen, "icon_send");
        // the stand-in's textMetric labels the text as hate: the warning shows and nothing is posted
        String warning = screen.getContext().getString(R.string.antihate_comment_warning, "").substring(0, 30);
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains(warning)));
        assertFalse(AppRun.text(CommentsScreen.open(7004).getWindow().getDecorView()).contains("Судья идиот"));
        // sent again as it stands, it is posted
        ComposeNodes.clickDescribed(screen, "icon_send");
        assertTrue(AppRun.toasted(R.string.comment_sent));
        View again = CommentsScreen.open(7004).getWindow().getDecorView();
        assertTrue(AppRun.text(again), AppRun.until(() -> AppRun.text(again).contains("Судья идиот")));
    }
}
