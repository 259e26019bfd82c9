/*
 * Starts a reply to a comment once the user is logged in. replyToComment prepares the comment and
 * the document link, then waits on the auth manager's login flow. When that flow emits, it builds
 * a ReplyData through buildReplyData, records an analytics event and opens the new-comment screen.
 */
package ru.pelrorex.modules.comments.ui.delegates;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import org.jsoup.parser.Parser;

import ru.pelrorex.modules.comments.analytics.Screens;
import ru.pelrorex.modules.comments.api.model.Comment;
import ru.pelrorex.modules.comments.api.model.ParentComment;
import ru.pelrorex.modules.comments.api.params.ReplyData;
import ru.pelrorex.modules.comments.ui.activities.NewCommentActivity;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;

import timber.log.Timber;

public class CommentsReplyDelegate extends FragmentDelegate {

    private AuthManager authManager;
    private Analytics analytics;

    @Inject
    public CommentsReplyDelegate(AuthManager authManager, Analytics analytics) {
        this.authManager = authManager;
        this.analytics = analytics;
    }

    public void replyToComment(CommentItem item, DocType type, @Nullable String docTitle, @Nullable String docUrl, @Nullable String docImageUrl, int position) {
        // HTML entities in the document URL are decoded with attribute rules, so an encoded
        // ampersand in a query string becomes a plain '&'. A null URL stays null.
        String text = docUrl != null ? Parser.unescapeEntities(docUrl, true) : null;

        // For material documents the id moves from materialId to blogpostId and materialId is set
        // to 0. This changes the comment object held by the item, and it happens before login, so
        // the change stays whatever the login result.
        if (type.getId() == DocType.MATERIAL.getId()) {
            item.getComment().setBlogpostId(item.getComment().getMaterialId());
            item.getComment().setMaterialId(0);
        }

        // One page string is computed here and reused for the login flow, the analytics event and
        // the started activity, so all three report the same screen.
        final String page = Screens.getCommentsPage(type, item.getObjectId(), position);

        authManager.continueAfterLogin("comment_respond", page)
            .compose(unsubscribeOnDestroy())
            .subscribe(integer -> {
                ReplyData data = buildReplyData(item, type, docTitle, text, docImageUrl);

                analytics.track("comment_respond", item.getId(), page);

                // A failure in the login flow is only logged through Timber, and the user sees no
                // message.
                NewCommentActivity.startForReply(act, data, page, position);
            }, error -> Timber.e(error.getLocalizedMessage()));
    }

    private ReplyData buildReplyData(CommentItem item, DocType type, @Nullable String docTitle, @Nullable String docUrl, @Nullable String docImageUrl) {
        Comment comment = item.getComment();

        // A null title is replaced by an empty string, while the URL and the image URL are passed
        // on as they are and may be null.
        return new ReplyData(new ParentComment(comment), item.getObjectId(), type, comment.getUserName(), item.getCommentBody(),
            docTitle != null ? docTitle : "",
            docUrl, docImageUrl);
    }
}
