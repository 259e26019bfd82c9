package ru.pelrorex.modules.comments.ui.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** Job 5: the comments of a news item, read from the backend stand-in (stubs/backend/data/comments.json). */
@RunWith(RobolectricTestRunner.class)
public class FeedCommentsActivityTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void showsTheCommentsOfANewsItemWithTheirReplies() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        // the news item's content screen (feed area) opens its comments with this intent, as the
        // "news/<id>/comments" app link does (FeedContentAppLinkProcessor)
        Intent intent = FeedCommentsActivity.Companion.createIntent(main,
                new FeedCommentsParams(7001, 7001, -1L, DocType.NEWS, null, null, Collections.emptyList(), null), null, null);
        FeedCommentsActivity comments = (FeedCommentsActivity) AppRun.start(intent);
        View screen = comments.getWindow().getDecorView();
        // the root comment of news 7001 with its author, then its replies further down the list
        assertTrue(AppRun.text(screen), AppRun.until(() -> AppRun.text(screen).contains("Заслуженная победа.")));
        assertTrue(AppRun.text(screen), AppRun.text(screen).contains("Ольга"));
        RecyclerView list = CommentsScreen.shownList(screen);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.text(list), AppRun.until(() -> AppRun.text(list).contains("Согласен, второй тайм был сильным.")));
    }
}
