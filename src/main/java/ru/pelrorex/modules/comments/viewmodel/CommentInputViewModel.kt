/*
 * Drives the comment input screen by passing create and edit requests to a SendCommentProcess and
 * merging its progress and intermediate state, together with auth state, into one UiState flow.
 * The process reports back through the inner listener, which sets UiState flags, tracks analytics
 * and tells the shared comments view model about sent comments. Flags such as error and
 * commentSendResult stay set until the UI calls the matching consumed method. Donation
 * availability comes from the shared params, or, when they hold null, is fetched once at init and
 * written back to the shared params. Payment requests go out as one-shot side effects.
 */
package ru.pelrorex.modules.comments.viewmodel

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.analytics.AntihateEvents
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.model.AntiHateCheckData
import ru.pelrorex.modules.comments.model.AntiHateSessionData
import ru.pelrorex.modules.comments.model.DonationOrder
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.usecases.CheckDonationAvailableUseCase
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

class CommentInputViewModel @AssistedInject internal constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    @Assisted private val sharedCommentsViewModel: CommentsSharedViewModel,
    sendCommentProcessFactory: SendCommentProcess.Factory,
    private val analytics: Analytics,
    private val authManager: AuthManager,
    private val checkDonationAvailable: Lazy<CheckDonationAvailableUseCase>,
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {

        fun create(
            savedStateHandle: SavedStateHandle,
            sharedCommentsViewModel: CommentsSharedViewModel,
        ): CommentInputViewModel
    }

    data class UiState(
        val progress: Boolean = false,
        val error: String? = null,
        val inputEnabled: Boolean = false,
        val donationsAvailable: Boolean = false,
        val intermediateState: SendCommentProcess.IntermediateState = SendCommentProcess.IntermediateState.NONE,
        val antiHateWarning: Boolean = false,
        val commentSendResult: CommentSendResult? = null,
        val donationError: Boolean = false,
    )

    data class CommentSendResult(val success: Boolean)

    sealed interface SideEffect {

        class PaymentRequired(
            val paymentUrl: String,
            private val orderId: String,
            private val customerKey: String,
            private val rubles: Double,
            private val email: String?,
        ) : SideEffect
    }

    /**
     * When the shared params have no donation flag yet, the state starts with false and is
     * corrected once checkDonationAvailable completes.
     */
    private val _stateFlow = MutableStateFlow(
        UiState(
            inputEnabled = authManager.isUserAuthorized,
            donationsAvailable = sharedCommentsViewModel.params.donationsAvailable ?: false,
        )
    )
    val stateFlow = _stateFlow.asStateFlow()
    /**
     * trySend never suspends on this buffered channel, and receiveAsFlow hands each effect to one
     * collector only, queueing it while nobody collects.
     */
    private val _sideEffects = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffects = _sideEffects.receiveAsFlow()

    /**
     * Every anti-hate analytics event receives this same object, and it is replaced only after a
     * successful send, so rejected and retried attempts share one session.
     */
    private var antiHateSessionData = AntiHateSessionData()
    /**
     * The process runs in viewModelScope, so its work ends when the view model is cleared. This
     * property must stay above the init block, which subscribes to its flows.
     */
    private val sendCommentProcess = sendCommentProcessFactory.create(
        savedStateHandle = savedStateHandle,
        coroutineScope = viewModelScope,
        listener = SendCommentProcessListener(),
    )

    init {
        sharedCommentsViewModel.handleRepliesAndEditsInternally = false
        // A fetch starts only when the params carry no answer yet, so an already known value is
        // reused.
        if (sharedCommentsViewModel.params.donationsAvailable == null) checkDonationAvailable()

        sendCommentProcess.progressState.onEach { progress ->
            _stateFlow.update {
                it.copy(progress = progress)
            }
        }.launchIn(viewModelScope)

        sendCommentProcess.intermediateState.onEach { state ->
            _stateFlow.update { it.copy(intermediateState = state) }
        }.launchIn(viewModelScope)

        authManager.stateChanges.onEach { authorized ->
            _stateFlow.update { it.copy(inputEnabled = authorized) }
        }.launchIn(viewModelScope)
    }

    fun createComment(
        text: String,
        donationRubles: Int,
        replyTo: CommentItem?,
    ) {
        // Ignores taps while a send is in progress; progress mirrors the process's progressState.
        if (stateFlow.value.progress) return

        // Only a zero-length text is skipped; whitespace-only text still goes on to the process.
        if (text.isEmpty()) {
            return
        }
        // The comment id is null because the comment does not exist yet. The warning is closed
        // before sending so that a new anti-hate rejection can raise it again.
        analytics.track(AntihateEvents.ClickSend(commentId = null, antiHateSessionData))
        closeAntiHateWarning()

        sendCommentProcess.createComment(
            params = sharedCommentsViewModel.params,
            text = text,
            donationRubles = donationRubles,
            parentComment = replyTo,
        )
    }

    fun editComment(
        text: String,
        comment: CommentItem,
    ) {
        if (stateFlow.value.progress) return

        if (text.isEmpty()) {
            return
        }
        // Unlike createComment, the event carries the id of the comment being edited.
        analytics.track(AntihateEvents.ClickSend(comment.strId, antiHateSessionData))
        closeAntiHateWarning()

        sendCommentProcess.editComment(sharedCommentsViewModel.params, text, comment)
    }

    fun onErrorConsumed() {
        _stateFlow.update { it.copy(error = null) }
    }

    fun onCommentSendResultConsumed() {
        _stateFlow.update { it.copy(commentSendResult = null) }
    }

    /**
     * The text itself is unused. Only the first change after the warning appears is tracked,
     * because closing the warning makes the check fail for later changes.
     */
    fun onTextChanged(text: String, abTest: String?) {
        if (stateFlow.value.antiHateWarning) {
            analytics.track(AntihateEvents.EditAfterPopup(abTest, antiHateSessionData))
            closeAntiHateWarning()
        }
    }

    fun closeAntiHateWarning() {
        _stateFlow.update { it.copy(antiHateWarning = false) }
    }

    fun onPaymentFinished() {
        sendCommentProcess.onPaymentFinished()
    }

    fun onPaymentCancelled() {
        sendCommentProcess.onPaymentCancelled()
    }

    fun onPaymentStateUnknown() {
        sendCommentProcess.onPaymentStateUnknown()
    }

    /**
     * Only raises the UI flag; the process is not told about this error.
     */
    fun onPaymentError() {
        _stateFlow.update { it.copy(donationError = true) }
    }

    fun onRetryDonationClick() {
        removeDonationError()
        sendCommentProcess.retry()
    }

    /**
     * The donation is dropped before retry, so the retried send goes out without it.
     */
    fun onSendWithoutDonationClick() {
        removeDonationError()
        sendCommentProcess.cancelDonation()
        sendCommentProcess.retry()
    }

    /**
     * No retry follows, so nothing is resent from here.
     */
    fun onCancelDonatedCommentClick() {
        removeDonationError()
        sendCommentProcess.cancelTransaction()
    }

    /**
     * Unlike onSendWithoutDonationClick, the process is not retried, leaving the user to send
     * again.
     */
    fun onChangeDonatedCommentClick() {
        removeDonationError()
        sendCommentProcess.cancelDonation()
    }

    /**
     * Errors go to logExceptionHandler, in which case both the params and the flag stay unchanged.
     * The copy reads params again after the call, so other fields changed meanwhile are kept and
     * only donationsAvailable is overwritten.
     */
    private fun checkDonationAvailable() {
        viewModelScope.launch(logExceptionHandler) {
            val params = sharedCommentsViewModel.params
            val donationsAvailable =
                checkDonationAvailable.get().invoke(params.docType, params.feedId)
            val newParams = sharedCommentsViewModel.params.copy(
                donationsAvailable = donationsAvailable,
            )
            sharedCommentsViewModel.updateParams(newParams)
            _stateFlow.update { it.copy(donationsAvailable = donationsAvailable) }
        }
    }

    private fun removeDonationError() {
        _stateFlow.update { it.copy(donationError = false) }
    }

    /**
     * An inner class, so the callbacks can update the view model's state and read
     * antiHateSessionData.
     */
    private inner class SendCommentProcessListener : SendCommentProcess.Listener {
        override fun onRejectedByAntiHate(scoreAbTest: String?) {
            analytics.track(AntihateEvents.ShowPopup(scoreAbTest, antiHateSessionData))
            _stateFlow.update { it.copy(antiHateWarning = true) }
        }

        /**
         * The error string is shown until onErrorConsumed clears it. The extra analytics event is
         * sent only for failures after an anti-hate check.
         */
        override fun onError(
            error: String,
            abTest: String?,
            isAfterAntiHate: Boolean,
        ) {
            if (isAfterAntiHate) {
                analytics.track(AntihateEvents.DeclinedAfterAntihate(abTest, antiHateSessionData))
            }
            _stateFlow.update { it.copy(error = error) }
        }

        override fun onDonationError() {
            _stateFlow.update { it.copy(donationError = true) }
        }

        override fun onPaymentRequired(
            order: DonationOrder,
            customerKey: String,
            rubles: Double,
        ) {
            // The email is read from authManager when the callback runs, not when the send began.
            _sideEffects.trySend(
                SideEffect.PaymentRequired(
                    paymentUrl = order.paymentUrl,
                    orderId = order.orderId,
                    customerKey = customerKey,
                    rubles = rubles,
                    email = authManager.userEmail,
                )
            )
        }

        override fun onFinishedWithSuccess(
            comment: CommentItem,
            antiHateCheckData: AntiHateCheckData,
            correspondingToComment: Boolean,
        ) {
            // Read once so that all tracking calls below use the same link.
            val appLink = analytics.lastAppLink

            // A null isToxic counts as not toxic, so no event is tracked.
            if (antiHateCheckData.isToxic == true) {
                analytics.track(AntihateEvents.SentAfterAntihate(comment.strId, antiHateSessionData))
            }
            // A fresh session starts for the next comment.
            antiHateSessionData = AntiHateSessionData()
            sharedCommentsViewModel.notifyCommentAddedOrUpdated(
                comment = comment,
                updated = correspondingToComment,
                showToast = true,
            )

            // Edit is checked first, so editing a reply (parentStrId set, correspondingToComment
            // true) is tracked as Edit, not Reply.
            when {
                correspondingToComment -> analytics.track(CommentsEvents.Edit(comment), appLink)
                comment.parentStrId != null -> analytics.track(
                    CommentsEvents.Reply(comment),
                    appLink
                )

                else -> analytics.track(CommentsEvents.Add(comment), appLink)
            }
            // AddExtra is tracked in addition to the event above, only when an app link was
            // recorded.
            if (appLink != null) {
                analytics.track(
                    event = CommentsEvents.AddExtra(comment, comment.parentStrId, appLink),
                )
            }
            _stateFlow.update {
                it.copy(commentSendResult = CommentSendResult(success = true))
            }
        }

        /**
         * Only the result flag is set; the error text is not shown in UiState.error.
         */
        override fun onFinishedWithError(error: String) {
            _stateFlow.update { it.copy(commentSendResult = CommentSendResult(success = false)) }
        }
    }
}
