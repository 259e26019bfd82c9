/*
 * Runs the comment actions for the UI. Deleting and reporting return Rx Singles, while editing and
 * replying open FeedCommentsActivity directly. Network calls go through CommentsApi, are
 * subscribed on the io scheduler and are observed on the Android main thread. Reporting and
 * replying both wait on AuthManager.continueAfterLogin: reporting checks that the emitted state is
 * logged in, while replying goes ahead on any emission.
 */
package ru.pelrorex.modules.comments.interactors

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import org.jsoup.parser.Parser
import ru.pelrorex.modules.comments.analytics.Events
import ru.pelrorex.modules.comments.analytics.Screens
import ru.pelrorex.modules.comments.api.model.AbuseResponse
import ru.pelrorex.modules.comments.api.model.DeleteCommentResponse
import ru.pelrorex.modules.comments.api.model.ParentComment
import ru.pelrorex.modules.comments.api.params.ReplyData
import ru.pelrorex.modules.comments.legacy.api.services.CommentsApi
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.auth.AuthManager
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class CommentInteractor @Inject constructor(private val api: CommentsApi, private val authManager: AuthManager, private val analytics: Analytics) {

    private val subscriptions = CompositeSubscription()

    /**
     * Wraps the single id in a one-element array because the delete endpoint takes a list of ids;
     * subscribers receive the result on the main thread.
     */
    fun deleteComment(commentId: Long): Single<DeleteCommentResponse> {
        return api.deleteComment(longArrayOf(commentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The act argument must be an AppCompatActivity, or the cast throws ClassCastException before
     * anything opens.
     */
    fun update(act: Context, commentId: Long, text: String, docType: DocType, screenName: String, groupId: Long) {
        FeedCommentsActivity.startForUpdate(act as AppCompatActivity, commentId, text, docType, screenName, groupId)
    }

    /**
     * Because the user may be asked to log in first, the server call runs only after
     * continueAfterLogin emits.
     */
    fun complain(commentId: Long, classComment: String, reason: String, doctype: DocType, screen: String?, postId: Long): Single<AbuseResponse> {
        return authManager.continueAfterLogin()
            .flatMap { state ->
                // The report is only sent once the user is logged in
                if (state == null || state != AuthManager.STATE_LOGGED_IN) {
                    // An empty Observable makes the toSingle below signal an error instead of a
                    // value, so callers see a failed Single when the user is not logged in.
                    return@flatMap Observable.empty<AbuseResponse>()
                }
                // observeOn comes before doOnSuccess, so the REPORT event is tracked on the main
                // thread and only when the server call succeeds.
                api.addAbuse(commentId, classComment, reason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { analytics.track(Events.REPORT, Events.getReportValue(doctype.typeName, postId), screen)}
                    .toObservable()
            }.toSingle()
    }

    /**
     * Mutates the passed item before opening the reply screen: its parent body is unescaped in
     * place, and for MATERIAL documents its materialId is set to 0.
     */
    fun replyToFeedComment(act: Context, item: CommentItem, docType: DocType, photoId: String?, title: String, time: String, groupId: Long) {
        // Turns HTML entities in the title into plain characters, for example "&amp;" into "&", so
        // the reply screen gets readable text.
        val userName = Parser.unescapeEntities(title, true)
        item.parentCommentBody = Parser.unescapeEntities(item.parentCommentBody.toString(), true)
        if (docType.id == DocType.MATERIAL.id) {
            item.comment.materialId = 0
            item.comment.blogpostId = item.comment.blogpostId
        }
        // The same source screen is passed to the login flow and to the analytics event, so both
        // attribute the reply to one comments page.
        val sourceScreen = Screens.getCommentsPage(docType, item.objectId, null)

        // Each emission from the login flow tracks the event and opens the reply screen; errors
        // are only logged.
        authManager.continueAfterLogin("comment_respond", sourceScreen)
            .subscribe({
                analytics.track("comment_respond", item.id, sourceScreen)
                FeedCommentsActivity.startForReply(act as AppCompatActivity, buildReplyData(item, docType, photoId, userName, time), groupId)
            }, {
                Timber.e(it)
            })
    }

    /**
     * Builds ReplyData positionally, so the argument order must match its constructor; a null
     * photoId becomes an empty string.
     */
    private fun buildReplyData(item: CommentItem, type: DocType, photoId: String?, userName: String, time: String): ReplyData {
        return ReplyData(
            ParentComment(item.comment),
            item.objectId,
            type,
            item.comment.userName,
            item.commentBody,
            photoId ?: "",
            userName,
            time
        )
    }

    fun release() {
        subscriptions.clear()
    }
}
