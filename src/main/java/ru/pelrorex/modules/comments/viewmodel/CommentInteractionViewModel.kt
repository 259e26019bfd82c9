/*
 * The view model turns user actions on comments (delete, report, rate, blacklist toggle, reply,
 * edit, new comment) into API or repository calls, toasts, analytics events and one-shot
 * SharedFlow emissions that screens collect to update their lists. Deletes and reports run in the
 * injected appScope, while blacklist toggling runs in viewModelScope. Rating goes through
 * RateDelegate, whose callbacks are registered in init and released in onCleared. Reply and edit
 * navigation read the mutable params, so updateParams has to be called first whenever the shown
 * content changes. openCommentsWhenAdd picks FeedCommentsActivity or NewCommentActivity as the
 * target screen.
 */
package ru.pelrorex.modules.comments.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.viewModelScope

import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.jsoup.parser.Parser

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.api.params.ReplyData
import ru.pelrorex.modules.comments.api.services.CommentsApi
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.repository.BlacklistRepository
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity
import ru.pelrorex.modules.comments.ui.activities.NewCommentActivity
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.util.CommentsBlacklistTracker
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.delegates.RateDelegate
import ru.pelrorex.modules.core.ui.items.RateableItem
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.ToastUtils.show
import ru.pelrorex.modules.utils.exceptions.RateException

/**
 * Комменты имеют много взаимодействий и их реализация вынесена во viewModel.
 */
class CommentInteractionViewModel @AssistedInject constructor(
        private val appContext: Context,
        private val appScope: CoroutineScope,
        private val blacklistRepository: BlacklistRepository,
        private val rateDelegate: RateDelegate,
        private val analytics: Analytics,
        private val resourceManager: ResourceManager,
        private val authManager: AuthManager,
        private val commentsApi: CommentsApi,
        private val blacklistTracker: Lazy<CommentsBlacklistTracker>,
        @Assisted private var params: FeedCommentsParams,
        @Assisted private val openCommentsWhenAdd: Boolean = false,
) : BaseViewModel() {

    /**
     * Every flow here has no replay and is fed with tryEmit. With no collector subscribed, the
     * event is dropped. With a slow collector, extraBufferCapacity limits how many undelivered
     * events can wait before tryEmit returns false and the event is lost.
     */
    private val _blacklistEvents = MutableSharedFlow<BlacklistEvent>(extraBufferCapacity = 5)

    val blacklistEvents = _blacklistEvents.asSharedFlow()

    private val _deleteEvents = MutableSharedFlow<CommentItem>(extraBufferCapacity = 5)

    val deleteEvents = _deleteEvents.asSharedFlow()

    private val _rateEvents = MutableSharedFlow<CommentItem>(extraBufferCapacity = 5)

    val rateEvents = _rateEvents.asSharedFlow()

    /**
     * Capacity is 1 here, so a second emission made before a suspended collector has taken the
     * first one is dropped.
     */
    private val _appReviewRemoveEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val appReviewRemoveEvents = _appReviewRemoveEvents.asSharedFlow()

    private val _startNewCommentEvents = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val startNewCommentEvents = _startNewCommentEvents.asSharedFlow()

    private val _newCommentAddedEvents = MutableSharedFlow<CommentEvent>(extraBufferCapacity = 1)

    val newCommentAddedEvents = _newCommentAddedEvents.asSharedFlow()

    init {
        // A RateException's own message is shown as is, with its non-null status asserted. Any
        // other error gets the generic localized "try later" text.
        rateDelegate.setFailureCallback { error ->
            val errorMessage = if (error is RateException) {
                error.message!!
            } else {
                resourceManager.getString(R.string.error_happened_try_later)
            }
            show(appContext, errorMessage, true)
        }

        // The delegate can rate any RateableItem, but only CommentItem results are forwarded to
        // rateEvents.
        rateDelegate.setResultCallback { item, _, _ ->
            if (item is CommentItem) {
                _rateEvents.tryEmit(item)
            }
        }
    }

    /**
     * Runs in appScope rather than viewModelScope, so the request is not cancelled when this view
     * model is cleared. Thrown errors go to the handler, which shows a toast only if the error has
     * a message. A failed response shows errorMessage and emits nothing.
     */
    fun delete(item: CommentItem, screenName: String) {
        val deleteExceptionHandler = CoroutineExceptionHandler { _, error ->
            error.message?.let { show(appContext, it) }
        }
        appScope.launch(deleteExceptionHandler) {
            // The API takes a list of ids, and here it always gets a list of one.
            val response = commentsApi.deleteComment(listOf(item.strId))
            if (response.success) {
                show(appContext, R.string.delete_successful)
                analytics.track(CommentsEvents.Delete(item, screenName))
                _deleteEvents.tryEmit(item)
            } else {
                show(appContext, response.errorMessage)
            }
        }
    }

    fun report(item: CommentItem, reason: String, screenName: String) {
        // When motivateToAuthorize returns true, nothing is sent.
        if (authManager.motivateToAuthorize()) {
            return
        }
        val reportExceptionHandler = CoroutineExceptionHandler { _, error ->
            error.message?.let { show(appContext, it) }
        }
        appScope.launch(reportExceptionHandler) {
            // The object type string is fixed for comment abuse reports.
            val response = commentsApi.addAbuse(
                    objectId = item.strId,
                    objectType = "Sports::Comment",
                    reason = reason,
            )
            if (response.isSuccess) {
                show(appContext, response.message)
                analytics.track(CommentsEvents.Report(item, screenName))
            } else {
                show(appContext, response.error)
            }
        }
    }

    /**
     * This only replaces the params that replyToComment and updateComment read later. Nothing is
     * emitted.
     */
    fun updateParams(params: FeedCommentsParams) {
        this.params = params
    }

    fun startNewComment(screenName: String?) {
        // Connectivity is checked before the login flow starts. When offline, a toast is shown and
        // no event is emitted.
        if (ConnectivityUtils.notConnected(appContext)) {
            show(appContext, appContext.getString(R.string.error_check_connection))
            return
        }
        // The screen name is emitted each time the login observable emits. The subscription is
        // added to subscriptions, so it is held with this view model's other Rx subscriptions.
        authManager.continueAfterLogin("comment_add", screenName)
                .subscribe {
                    _startNewCommentEvents.tryEmit(screenName)
                }
                .addTo(subscriptions)
    }

    /**
     * The method chooses add or remove from the comment's current isUserInBlacklist flag. It does
     * not change that flag itself; the new state is reported only through blacklistEvents.
     */
    fun toggleUserBlackListState(comment: CommentItem, screenName: String) {
        if (authManager.motivateToAuthorize()) {
            return
        }
        viewModelScope.launch {
            if (comment.isUserInBlacklist) {
                removeFromBlacklist(comment, screenName)
            } else {
                addToBlacklist(comment, screenName)
            }
        }
    }

    /**
     * screenName is a lambda, so it is read at click time and again when a rate succeeds. Plus
     * sends 1 and minus sends -1 to the delegate.
     */
    fun getRateCallback(screenName: () -> String): RateView.RateCallback {
        return object : RateView.RateCallback {
            override fun onPlusClicked(item: RateableItem, completionCallback: RateView.CompletionCallback) {
                rateDelegate.rateObject(item, 1, createCompletionCallback(item, completionCallback, true), screenName())
            }

            override fun onMinusClicked(item: RateableItem, completionCallback: RateView.CompletionCallback) {
                rateDelegate.rateObject(item, -1, createCompletionCallback(item, completionCallback, false), screenName())
            }

            private fun createCompletionCallback(
                    item: RateableItem,
                    callback: RateView.CompletionCallback?,
                    plus: Boolean
            ): RateView.CompletionCallback? {
                // A non-comment item gets the caller's callback unchanged (possibly null) and
                // produces no rate analytics. For a comment, the wrapper first forwards to the
                // caller, then tracks Rate with the plus flag.
                val comment = item as? CommentItem ?: return callback
                return object : RateView.CompletionCallback {
                    override fun onSuccess(newValue: Rate) {
                        callback?.onSuccess(newValue)
                        analytics.track(CommentsEvents.Rate(comment, plus, screenName()))
                    }

                    override fun onError() {
                        callback?.onError()
                    }
                }
            }
        }
    }

    /**
     * A true result from the repository emits a BlacklistEvent with isInBlacklist = true, tracks
     * the change and shows the success toast. A false result only shows the failure toast. The
     * tracker is Lazy, so it is first created on the first successful change.
     */
    private suspend fun addToBlacklist(item: CommentItem, screenName: String) {
        if (blacklistRepository.addToBlacklist(item.userId)) {
            _blacklistEvents.tryEmit(BlacklistEvent(item.userId, true))
            blacklistTracker.get().trackAdd(item, screenName)
            show(appContext, appContext.getString(R.string.blacklist_add_user_success_message))
        } else {
            show(appContext, appContext.getString(R.string.blacklist_add_user_failure_message))
        }
    }

    /**
     * This mirrors addToBlacklist, with isInBlacklist = false in the emitted event.
     */
    private suspend fun removeFromBlacklist(item: CommentItem, screenName: String) {
        if (blacklistRepository.removeFromBlacklist(item.userId)) {
            _blacklistEvents.tryEmit(BlacklistEvent(item.userId, false))
            blacklistTracker.get().trackRemove(item, screenName)
            show(appContext, appContext.getString(R.string.blacklist_remove_user_success_message))
        } else {
            show(appContext, appContext.getString(R.string.blacklist_remove_user_failure_message))
        }
    }

    /**
     * After the auth check, the reply screen opens only when contentTitle is non-empty and
     * params.time is zero or more. Otherwise the method returns without any message.
     */
    fun replyToComment(activity: Activity, item: CommentItem, screenName: String) {
        if (authManager.motivateToAuthorize("comment_respond", screenName)) {
            return
        }
        // Before the title goes into ReplyData, its HTML entities are unescaped with jsoup, so
        // "&amp;" becomes "&". A null thumbnail becomes an empty string.
        if (!params.contentTitle.isNullOrEmpty() && params.time >= 0) {
            val data = ReplyData(
                item.strId,
                params.objectId,
                params.docType,
                item.userName,
                item.userAvatar,
                item.userBalls,
                item.body,
                item.time,
                params.thumbnail.orEmpty(),
                Parser.unescapeEntities(params.contentTitle, true),
                params.time,
            )

            // Only the FeedCommentsActivity route receives feedId. NewCommentActivity gets the
            // reply data and screen name alone.
            if (openCommentsWhenAdd) {
                FeedCommentsActivity.startForReply(
                        activity = activity,
                        replyData = data,
                        feedId = params.feedId,
                        screenName = screenName,
                )
            } else {
                NewCommentActivity.startForReply(
                        activity = activity,
                        replyData = data,
                        screenName = screenName
                )
            }
        }
    }

    /**
     * Unlike replying, editing has no auth or params checks. The body is passed as a String
     * through toString, with the same arguments for both targets.
     */
    fun updateComment(activity: Activity, item: CommentItem, screenName: String) {
        if (openCommentsWhenAdd) {
            FeedCommentsActivity.startForUpdate(
                    activity = activity,
                    commentId = item.strId,
                    commentText = item.body.toString(),
                    docType = params.docType,
                    screenName = screenName,
                    feedId = params.feedId,
            )
        } else {
            NewCommentActivity.startForUpdate(
                    activity = activity,
                    commentId = item.strId,
                    commentText = item.body.toString(),
                    docType = params.docType,
                    screenName = screenName,
                    feedId = params.feedId,
            )
        }
    }

    /**
     * The same "sent" toast is shown for both new and edited comments. The updated flag in the
     * event lets collectors tell the two apart.
     */
    fun notifyCommentAddedOrUpdated(comment: CommentItem, updated: Boolean) {
        show(appContext, R.string.comment_sent)
        _newCommentAddedEvents.tryEmit(CommentEvent(comment, updated))
    }

    /**
     * This emits Unit on the capacity-1 flow so that collecting screens can react to the
     * app-review item being clicked.
     */
    fun notifyAppReviewItemClick() {
        _appReviewRemoveEvents.tryEmit(Unit)
    }

    /**
     * The delegate is released after the base cleanup. Its callbacks, registered in init, capture
     * this instance.
     */
    override fun onCleared() {
        super.onCleared()
        rateDelegate.onDestroy()
    }

    override fun onEvent(event: UIEvent) {
    }

    /**
     * Carries the user id and the blacklist state after a successful add or remove.
     */
    class BlacklistEvent(
            val userId: Long,
            val isInBlacklist: Boolean,
    )

    /**
     * updated is true for an edited comment and false for a newly added one.
     */
    class CommentEvent(
            val comment: CommentItem,
            val updated: Boolean,
    )

    /**
     * Only params and openCommentsWhenAdd are supplied at creation, and openCommentsWhenAdd
     * defaults to false. All other dependencies come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: FeedCommentsParams, openCommentsWhenAdd: Boolean = false): CommentInteractionViewModel
    }
}
