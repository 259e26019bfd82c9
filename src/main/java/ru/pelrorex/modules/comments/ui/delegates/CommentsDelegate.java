/*
 * Starts reply flows for comments from a fragment. Both public methods wait for
 * authManager.continueAfterLogin() to emit, with the stream passed through unsubscribeOnDestroy()
 * before subscribing. They then build a ReplyData from the chosen item and open a reply screen.
 * Status comments go to NewCommentActivity with a screen path from Screens, and feed comments go
 * to FeedCommentsActivity.
 */
package ru.pelrorex.modules.comments.ui.delegates;

import javax.inject.Inject;

import ru.pelrorex.modules.comments.analytics.Screens;
import ru.pelrorex.modules.comments.api.model.Comment;
import ru.pelrorex.modules.comments.api.model.ParentComment;
import ru.pelrorex.modules.comments.api.params.ReplyData;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.comments.ui.activities.NewCommentActivity;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;

public class CommentsDelegate extends FragmentDelegate {

    private AuthManager authManager;

    @Inject
    public CommentsDelegate(AuthManager authManager) {
        this.authManager = authManager;
    }

    public void replyToStatusComment(CommentItem item) {
        authManager.continueAfterLogin()
                .compose(unsubscribeOnDestroy())
                .subscribe(loggedIn -> {
                    ReplyData replyData = buildReplyData(item, DocType.STATUS);
                    // The screen path is derived from the STATUS type and the id of the object
                    // being replied on.
                    String screenPath = Screens.getNewCommentScreen(DocType.STATUS, replyData.objectId);
                    NewCommentActivity.startForReply(act, replyData, screenPath);
                });
    }

    public void replyToFeedComment(CommentItem item, DocType docType) {
        authManager.continueAfterLogin()
                .compose(unsubscribeOnDestroy())
                .subscribe(loggedIn -> FeedCommentsActivity.startForReply(act, buildReplyData(item, docType)));
    }

    /**
     * The ParentComment wraps the item's own comment, so the reply targets that comment, while
     * objectId, author name and body text come from the item.
     */
    private ReplyData buildReplyData(CommentItem item, DocType docType) {
        Comment comment = item.getComment();
        return new ReplyData(new ParentComment(comment), item.getObjectId(), docType, comment.getUserName(), item.getCommentBody());
    }
}
