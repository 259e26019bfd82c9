/*
 * Routes the comment screen's user actions to the comment, blacklist and report repositories and
 * to the rate manager. It shows toasts, tracks analytics with the delegated page data, and reports
 * results to the UI as CommentsEvent values on a shared flow. Report and delete run in the
 * injected app scope, while blacklist changes, starting a new comment and rating run in
 * viewModelScope. Reply and edit either emit an event or open FeedCommentsActivity, depending on
 * handleRepliesAndEditsInternally. The activity is given the current params, which updateParams
 * can replace at any time.
 */
package ru.pelrorex.modules.comments.viewmodel

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.app.Activity
import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.repository.BlacklistRepository
import ru.pelrorex.modules.comments.repository.CommentsRepository
import ru.pelrorex.modules.comments.repository.ReportRepository
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.PageDataProvider
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.ToastUtils
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

import timber.log.Timber

/**
 * The last two parameters are supplied at creation through Factory; the rest are injected.
 * Delegating PageDataProvider is what makes `pageData` available to the analytics calls below.
 */
class CommentsSharedViewModel @AssistedInject constructor(
    private val appContext: Context,
    private val appScope: CoroutineScope,
    private val commentsRepository: CommentsRepository,
    private val blacklistRepository: BlacklistRepository,
    private val reportRepository: ReportRepository,
    private val rateManager: RateManager,
    private val analytics: Analytics,
    private val authManager: AuthManager,
    @Assisted params: FeedCommentsParams,
    @Assisted private val pageDataProvider: PageDataProvider
) : BaseViewModel(), PageDataProvider by pageDataProvider {

    @AssistedFactory
    interface Factory {
        /**
         * When a caller omits pageDataProvider, PageDataProvider.EMPTY is used.
         */
        fun create(
            params: FeedCommentsParams,
            pageDataProvider: PageDataProvider = PageDataProvider.EMPTY
        ): CommentsSharedViewModel
    }

    /**
     * Collectors of `events` receive these values; each one reports a finished action or asks the
     * UI to do something.
     */
    sealed interface CommentsEvent {
        class StartNewComment(private val appLink: AppLink?) : CommentsEvent
        class ReplyComment(val comment: CommentItem) : CommentsEvent
        class EditComment(val comment: CommentItem) : CommentsEvent
        /**
         * `updated` is true when an existing comment was edited and false when a new one was
         * posted.
         */
        class NewCommentAdded(val comment: CommentItem, val updated: Boolean) :
            CommentsEvent
        class CommentDeleted(val comment: CommentItem) : CommentsEvent
        class CommentReported(val comment: CommentItem) : CommentsEvent
        class UserBlacklistStateChanged(val userId: Long, val isInBlacklist: Boolean) :
            CommentsEvent
        class ShowBlacklistProposal(val comment: CommentItem, val appLink: AppLink) :
            CommentsEvent
        object RemoveAppReviewItem : CommentsEvent
    }

    /**
     * Reply and edit read this when they are called, so a call to updateParams affects only later
     * navigation.
     */
    var params: FeedCommentsParams = params
        private set

    /**
     * With unlimited extra buffer, tryEmit never fails for lack of space. Because there is no
     * replay, an event emitted while nothing collects is not kept for later collectors.
     */
    private val _events = MutableSharedFlow<CommentsEvent>(
        extraBufferCapacity = Int.MAX_VALUE
    )
    val events = _events.asSharedFlow()

    /**
     * When true, reply and edit open FeedCommentsActivity; when false, they only emit ReplyComment
     * or EditComment.
     */
    var handleRepliesAndEditsInternally = true

    /**
     * Returns without doing anything if motivateToAuthorize returns true. Any exception inside the
     * launched block shows the complain_failed toast, including one from the blacklist check.
     */
    fun report(item: CommentItem, reason: String, appLink: AppLink) {
        if (authManager.motivateToAuthorize(AuthOrigin.ReportUser())) return
        val invalidCommentHandler = CoroutineExceptionHandler { _, _ ->
            ToastUtils.show(appContext, R.string.complain_failed)
        }
        // Launched in appScope rather than viewModelScope, so the report is not cancelled when
        // this view model is cleared.
        appScope.launch(invalidCommentHandler) {
            // Runs before the report is sent, so the count it reads does not yet include this
            // report.
            checkBlacklistProposal(item, appLink)
            val response = reportRepository.reportComment(item, reason)
            // The server's message is shown whether or not the report succeeded. The event and
            // analytics follow only on success.
            ToastUtils.show(appContext, response.message)

            if (response.successful) {
                _events.tryEmit(CommentsEvent.CommentReported(item))
                analytics.track(
                    CommentsEvents.Report(item),
                    appLink,
                    pageData
                )
            }
        }
    }

    fun updateParams(params: FeedCommentsParams) {
        this.params = params
    }

    fun startNewComment(link: AppLink?) {
        // Without a connection, it shows a toast and neither checks login nor emits anything.
        if (ConnectivityUtils.notConnected(appContext)) {
            ToastUtils.show(appContext, appContext.getString(R.string.error_check_connection))
            return
        }
        viewModelScope.launch {
            // StartNewComment is emitted only if continueAfterLogin runs this block.
            authManager.continueAfterLogin(
                AuthOrigin.WriteComment(false),
                link
            ) {
                _events.tryEmit(CommentsEvent.StartNewComment(link))
            }
        }
    }

    fun removeFromBlacklist(comment: CommentItem, appLink: AppLink) {
        viewModelScope.launch {
            // The repository returns a Boolean. On true, the UI learns of the change and analytics
            // are tracked; on false, only the failure toast is shown.
            val response = blacklistRepository.removeFromBlacklist(comment.userId)
            if (response) {
                _events.tryEmit(CommentsEvent.UserBlacklistStateChanged(comment.userId, false))
                analytics.track(CommentsEvents.ToggleBlacklist(comment, false), appLink, pageData)
                ToastUtils.show(appContext, appContext.getString(R.string.blacklist_remove_user_success_message))
            } else {
                ToastUtils.show(appContext, appContext.getString(R.string.blacklist_remove_user_failure_message))
            }
        }
    }

    fun addToBlacklist(comment: CommentItem, appLink: AppLink, temporary: Boolean) {
        // Unlike removal, adding first checks authorization and stops if motivateToAuthorize
        // returns true. `temporary` is passed through to the repository unchanged.
        if (authManager.motivateToAuthorize(AuthOrigin.AddToBlacklist())) return
        viewModelScope.launch {
            val response = blacklistRepository.addToBlacklist(comment.userId, temporary)
            if (response) {
                _events.tryEmit(CommentsEvent.UserBlacklistStateChanged(comment.userId, true))
                analytics.track(CommentsEvents.ToggleBlacklist(comment, true), appLink, pageData)
                ToastUtils.show(appContext, appContext.getString(R.string.blacklist_add_user_success_message))
            } else {
                ToastUtils.show(appContext, appContext.getString(R.string.blacklist_add_user_failure_message))
            }
        }
    }

    fun delete(item: CommentItem, appLink: AppLink) {
        // Runs in appScope, so the deletion survives the screen closing.
        appScope.launch {
            // A thrown failure is logged and counted as `false`, so it leads to the remove_fail
            // toast rather than a crash.
            val response = runCatching { commentsRepository.deleteComment(item) }
                .cancellable()
                .onFailure { Timber.e(it) }
                .getOrDefault(false)
            if (response) {
                ToastUtils.show(appContext, R.string.delete_successful)
                analytics.track(CommentsEvents.Delete(item), appLink, pageData)
                // The event is emitted after the toast and analytics, and only after the
                // repository reports success.
                _events.tryEmit(CommentsEvent.CommentDeleted(item))
            } else {
                ToastUtils.show(appContext, R.string.remove_fail)
            }
        }
    }

    fun replyToComment(
        activity: Activity,
        comment: CommentItem,
        link: AppLink?
    ) {
        // Replying requires authorization, and the AppLink is passed to the auth check. Editing
        // has no such check.
        if (authManager.motivateToAuthorize(AuthOrigin.WriteComment(true), link)) return
        if (!handleRepliesAndEditsInternally) {
            _events.tryEmit(CommentsEvent.ReplyComment(comment))
        } else {
            // The reply is opened in a new FeedCommentsActivity that carries the current params
            // and the comment as a Reply extra.
            FeedCommentsActivity.start(
                act = activity,
                params = params,
                commentExtra = FeedCommentsActivity.CommentExtra.Reply(comment)
            )
        }
    }

    fun updateComment(
        activity: Activity,
        comment: CommentItem,
        appLink: AppLink
    ) {
        if (!handleRepliesAndEditsInternally) {
            _events.tryEmit(CommentsEvent.EditComment(comment))
        } else {
            FeedCommentsActivity.start(
                act = activity,
                params = params,
                commentExtra = FeedCommentsActivity.CommentExtra.Edit(comment)
            )
        }
    }

    /**
     * `showToast` controls only the toast. NewCommentAdded is emitted either way.
     */
    fun notifyCommentAddedOrUpdated(
        comment: CommentItem,
        updated: Boolean,
        showToast: Boolean
    ) {
        if (showToast) {
            ToastUtils.show(appContext, R.string.comment_sent)
        }
        // Collectors tell a new comment from an edit by `updated`.
        _events.tryEmit(CommentsEvent.NewCommentAdded(comment, updated))
    }

    fun notifyAppReviewItemClick() {
        // Tells the UI to remove the app review item; the view model keeps no state for it.
        _events.tryEmit(CommentsEvent.RemoveAppReviewItem)
    }

    // Offers to blacklist the author once the user's reports on them exceed the threshold.
    private suspend fun checkBlacklistProposal(item: CommentItem, appLink: AppLink) {
        // Authors already in the blacklist are never proposed again.
        if (item.isInBlacklist) return
        val count = reportRepository.getUserReportsCount(item.userId)
        // With the threshold at 5, a stored count of 4 gives 5 > 5, which is false. A count of 5
        // gives 6 > 5, so the proposal appears from the sixth report on.
        if (count + 1 > REPORT_COUNT_BEFORE_BLACKLIST_PROPOSAL) {
            _events.tryEmit(CommentsEvent.ShowBlacklistProposal(item, appLink))
        }
    }

    fun rate(item: CommentItem, direction: RateDirection, link: AppLink?) {
        // If rateObject throws, the analytics call is skipped and the exception goes to
        // logExceptionHandler.
        viewModelScope.launch(logExceptionHandler) {
            rateManager.rateObject(item, direction, link)
            analytics.track(CommentsEvents.Rate(item, direction), link, pageData)
        }
    }

    companion object {
        /**
         * Stored report count plus one must be greater than this for checkBlacklistProposal to
         * emit ShowBlacklistProposal.
         */
        private const val REPORT_COUNT_BEFORE_BLACKLIST_PROPOSAL = 5
    }
}
