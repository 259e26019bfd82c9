/*
 * Sends new comments and comment edits to CommentsApi and turns each reply into a CommentItem
 * through CommentItemBuilder. Both public methods return an Observable whose request is subscribed
 * on the io scheduler and observed on the main thread. The progress dialog from FragmentDelegate
 * opens on subscription and closes on the first item or on an error.
 */
package ru.pelrorex.modules.comments.legacy.ui.delegates;

import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import ru.pelrorex.modules.comments.api.params.DocClass;
import ru.pelrorex.modules.comments.legacy.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.modules.utils.exceptions.PostCommentException;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendCommentDelegate extends FragmentDelegate {

    private final CommentsApi api;
    private final CommentItemBuilder commentItemBuilder;
    private final Analytics analytics;

    @Inject
    public SendCommentDelegate(CommentsApi api, CommentItemBuilder commentItemBuilder, Analytics analytics) {
        this.api = api;
        this.commentItemBuilder = commentItemBuilder;
        this.analytics = analytics;
    }

    public Observable<CommentItem> sendComment(String commentBody, long objectId, DocType docType, long userId, long parentCommentId) {
        final String documentClassId = getDocClassIdByDocType(docType);
        return api.postComment(commentBody, objectId, documentClassId, userId, parentCommentId)
                .map(wrapper -> {
                    // A failed reply becomes a PostCommentException only when it carries a
                    // message; a failure with an empty or null message falls through and is built
                    // from getPostedComment like a success.
                    if (wrapper.failed() && !StringUtils.emptyOrNull(wrapper.getErrorMessage())) {
                        throw new PostCommentException(wrapper.getErrorMessage());
                    }
                    return commentItemBuilder.buildSingleComment(wrapper.getPostedComment());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressDialog)
                .doOnNext(o -> dissmissRunningProgressDialog())
                .doOnError(throwable -> dissmissRunningProgressDialog());
    }

    /**
     * MATERIAL is posted under the BLOG_POST class. Any type that DocClass.get does not map gives
     * null, and that null is still sent as the class id.
     */
    private String getDocClassIdByDocType(DocType docType) {
        if (docType == DocType.MATERIAL) {
            docType = DocType.BLOG_POST;
        }
        return DocClass.get(docType) != null
                ? DocClass.get(docType).value
                : null;
    }

    /**
     * The EditText serves only as the view the Snackbar attaches to; the message stays for
     * Snackbar.LENGTH_LONG.
     */
    public void showSnack(String message, EditText commentBody) {
        Snackbar.make(commentBody, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Errors are handled as in sendComment, but docName and quantityOfComments are never sent to
     * the API; they are only reported as a comment_edit analytics event after a successful reply.
     */
    public Observable<CommentItem> updateComment(long commentId, String commentBody, String docName, long quantityOfComments) {
        return api.updateComment(commentId, commentBody)
                .map(wrapper -> {
                    if (wrapper.failed() && !StringUtils.emptyOrNull(wrapper.getErrorMessage())) {
                        throw new PostCommentException(wrapper.getErrorMessage());
                    }
                    return commentItemBuilder.buildSingleComment(wrapper.getPostedComment());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressDialog)
                .doOnNext(o -> {
                    dissmissRunningProgressDialog();
                    analytics.track("comment_edit", quantityOfComments, docName);
                })
                .doOnError(e -> dissmissRunningProgressDialog());
    }
}
