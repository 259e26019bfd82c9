/*
 * Starts CommentsTreeActivity through its companion start with a hand-built CommentTree, as the
 * notification list would, and checks what the tree shows. The first test passes a news document,
 * the answered comment with its id, rating and text, and two reply ids. It waits for a reply's
 * text before reading the header. The second test passes null for the document and expects the
 * activity to close at once.
 */
package ru.pelrorex.modules.comments.ui.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.model.CommentTree;
import ru.pelrorex.modules.comments.model.MiniDoc;
import ru.pelrorex.modules.comments.model.ParentComment;
import ru.pelrorex.modules.core.api.model.Rate;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/**
 * Job 5, the tree of replies: a reply notification (notifications area) opens CommentsTreeActivity with
 * the news item, the comment that was answered and the answers, read from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTreeActivityTest {

    /**
     * Set up once for the class, before either test.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void showsTheAnsweredCommentWithItsReplies() {
        // The tree is started from a running MainActivity, which serves as the context that start
        // needs.
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // as NotificationListFragment opens a reply notification's tree (CommentTreeModelCreator)
        CommentsTreeActivity.Companion.start(new CommentTree(
                new MiniDoc(7001, DocType.NEWS, null, "Спартак обыграл Зенит в дерби", 0, "news/7001", null),
                new ParentComment("60001", null, new Rate(4, 4, 0, ""), "Заслуженная победа."),
                Arrays.asList("60002", "60006")), main);
        // The newly started activity is taken from whatever CommentsScreen.follow returns for that
        // class.
        CommentsTreeActivity tree = CommentsScreen.follow(CommentsTreeActivity.class);
        View screen = tree.getWindow().getDecorView();
        // Replies are fetched by their ids, so the wait is on a reply's text. The header texts
        // checked below are read only after the wait.
        assertTrue(AppRun.text(screen), AppRun.until(() -> CommentsScreen.comments(tree).contains("А я считаю, что судья помог.")));
        // The whole screen is read once, and both header checks use that same text.
        String shown = AppRun.text(screen);
        assertTrue(shown, shown.contains("Спартак обыграл Зенит в дерби"));
        assertTrue(shown, shown.contains("Заслуженная победа."));
        // The other listed reply must also appear, which shows that both ids resolved.
        assertTrue(CommentsScreen.comments(tree), CommentsScreen.comments(tree).contains("Согласен, второй тайм был сильным."));
    }

    /**
     * Without a document the tree cannot show its news header.
     */
    @Test
    public void closesTheTreeOfANotificationWithoutItsNewsItem() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // a reply notification whose news item did not come with it has no document (CommentTreeModelCreator)
        CommentsTreeActivity.Companion.start(new CommentTree(
                null,
                new ParentComment("60001", null, new Rate(4, 4, 0, ""), "Заслуженная победа."),
                Arrays.asList("60002", "60006")), main);
        CommentsTreeActivity tree = CommentsScreen.follow(CommentsTreeActivity.class);
        // Checked right after start, so the activity must finish itself while it is being created.
        assertTrue(tree.isFinishing());
    }
}
