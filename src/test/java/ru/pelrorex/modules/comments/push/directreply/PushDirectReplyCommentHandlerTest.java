/*
 * Runs the direct-reply path end to end under Robolectric. A "comment_reply" data message goes
 * straight into PushService.onMessageReceived, and the posted notification is read back from the
 * shadow NotificationManager. The reply action's RemoteInput is then filled and fired, as the
 * system does when the user sends an inline reply. Each test checks the Backend store for a
 * comment with the typed text whose parentId equals the push's commentFullId. The first test also
 * waits for the notification to be rewritten with the success text and reads the thread on screen.
 * The second sends two pushes and answers the earlier one.
 */
package ru.pelrorex.modules.comments.push.directreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.push.PushService;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.comments.CommentsScreen;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;

/**
 * Job 5, the direct reply from a comment push: a "comment_reply" push arrives (PushService), the user
 * types an answer into its notification's reply field, and PushDirectReplyCommentHandler posts it as a
 * reply to the comment and updates the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDirectReplyCommentHandlerTest {

    /**
     * Runs once for the class, before either test, so both tests share the backend that
     * AppRun.backend sets up.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /**
     * The reply path needs a logged-in user, so the test logs in first through news 7004's
     * comments, which is a different item from the one the push names (7001).
     */
    @Test
    public void aReplyTypedIntoTheCommentPushIsPostedUnderTheComment() throws Exception {
        // the user is logged in (through the app's login screen, from the comments input)
        CommentsScreen.openLoggedIn(7004);
        Application app = RuntimeEnvironment.getApplication();
        // a reply to Olga's comment 60001 under news 7001 arrives as a push
        PushService service = Robolectric.buildService(PushService.class).create().get();
        // The message is handed to the service directly rather than delivered. The builder's
        // "pelrorex@fcm" only fills the required "to" address, while commentFullId 60001 is the
        // value the parentId assertion below expects back.
        service.onMessageReceived(new RemoteMessage.Builder("pelrorex@fcm")
                .addData("type", "comment_reply").addData("event_id", "60002").addData("objectId", "7001")
                .addData("docTypeId", "7").addData("commentFullId", "60001").addData("title", "Ответ на ваш комментарий")
                .addData("body", "Согласен, второй тайм был сильным.").addData("message_id", "m-1").build());
        // Gives the service's work time to post the notification; get(0) below throws on an empty
        // list.
        AppRun.idle(300);
        NotificationManager notifier = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Taking index 0 assumes this push's notification is the first one the shadow manager
        // holds.
        Notification push = shadowOf(notifier).getAllNotifications().get(0);
        // The reply action is expected as the notification's first action.
        NotificationCompat.Action reply = NotificationCompat.getAction(push, 0);
        assertNotNull("the comment push has no reply action", reply);
        // the user types the answer into the notification's reply field and sends it
        Intent typed = new Intent();
        Bundle results = new Bundle();
        // The typed text is keyed by the result key that the action's own first RemoteInput
        // declares, the key a receiver of this intent looks the reply up by.
        results.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "Спасибо, согласен!");
        // addResultsToIntent attaches the bundle to the intent in the same form the platform uses
        // for a real inline reply.
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        // Sending with a fill-in intent merges the typed results into the action's PendingIntent,
        // as tapping send in the shade would.
        reply.getActionIntent().send(app, 0, typed);
        // Read from resources so the check follows the text the app ships.
        String done = app.getString(R.string.push_reply_success);
        // AppRun.until polls the condition. String.valueOf turns a missing EXTRA_TEXT into "null",
        // so a notification without text just fails to match instead of throwing.
        assertTrue(AppRun.until(() -> shadowOf(notifier).getAllNotifications().stream()
                .anyMatch(n -> done.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))));
        // the reply stands under the comment: the news item's comments show it in the thread
        assertEquals(60001, Json.lng(Backend.start().store.first("comments", c -> "Спасибо, согласен!".equals(Json.str(c, "text"))), "parentId"));
        // The same reply is checked once more through the comments screen of news 7001.
        FeedCommentsActivity comments = CommentsScreen.open(7001);
        // Replies start collapsed under their parent, and tapping the row that counts one more
        // reply expands the thread.
        CommentsScreen.tapRow(comments, "Ещё 1 ответ");
        // The first argument is the failure message, so a failed wait prints the comments as
        // shown.
        assertTrue(CommentsScreen.comments(comments), AppRun.until(() -> CommentsScreen.comments(comments).contains("Спасибо, согласен!")));
    }

    /**
     * Two pushes for different comments are pending at once, and the reply to the earlier one must
     * keep its own comment as parent.
     */
    @Test
    public void aReplyToAnEarlierCommentPushGoesUnderThatCommentWhenANewerOneHasCome() throws Exception {
        CommentsScreen.openLoggedIn(7004);
        Application app = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        // a reply to Olga's comment 60001 under news 7001, then one to comment 60003 under news 7004
        service.onMessageReceived(new RemoteMessage.Builder("pelrorex@fcm")
                .addData("type", "comment_reply").addData("event_id", "60002").addData("objectId", "7001")
                .addData("docTypeId", "7").addData("commentFullId", "60001").addData("title", "Ответ на ваш комментарий")
                .addData("body", "Согласен, второй тайм был сильным.").addData("message_id", "m-1").build());
        // This second push names comment 60003 under news 7004, which gives a parent that differs
        // from the first push's.
        service.onMessageReceived(new RemoteMessage.Builder("pelrorex@fcm")
                .addData("type", "comment_reply").addData("event_id", "60007").addData("objectId", "7004")
                .addData("docTypeId", "7").addData("commentFullId", "60003").addData("title", "Ответ на ваш комментарий")
                .addData("body", "Да, отличная.").addData("message_id", "m-2").build());
        // Both notifications must be posted before they are read.
        AppRun.idle(300);
        NotificationManager notifier = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is picked by its body text rather than by position, because two are
        // posted and the test does not fix their order.
        Notification first = shadowOf(notifier).getAllNotifications().stream()
                .filter(n -> "Согласен, второй тайм был сильным.".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().get();
        // the user answers the first push
        NotificationCompat.Action reply = NotificationCompat.getAction(first, 0);
        // The intent, bundle and send steps below are the same as in the first test.
        Intent typed = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "Второй тайм решил всё.");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        reply.getActionIntent().send(app, 0, typed);
        // Waits until the reply reaches the store; the next line would throw on a null comment
        // otherwise.
        assertTrue(AppRun.until(() -> Backend.start().store.first("comments", c -> "Второй тайм решил всё.".equals(Json.str(c, "text"))) != null));
        // A parentId of 60003 here would mean the reply took the newer push's comment.
        assertEquals(60001, Json.lng(Backend.start().store.first("comments", c -> "Второй тайм решил всё.".equals(Json.str(c, "text"))), "parentId"));
    }
}
