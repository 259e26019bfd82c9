/*
 * Sends or edits a comment as a resumable chain of steps: the anti-hate check, creating the
 * comment on the server, and then either restoring a deleted comment or, when there is a donation,
 * creating an order, handing payment to the UI and polling its status. The current transaction and
 * the intermediate state live in SavedStateHandle, so a later call resumes from the first step
 * whose result is still missing. Public entry points reuse the stored transaction when it matches
 * and clear only the cached results that changed input invalidates. Each step either fills a field
 * or throws TransactionStopException to pause. executeTransaction swallows that exception, reports
 * any other error through Listener, and finishTransaction delivers the outcome and clears the
 * saved state.
 */
package ru.pelrorex.modules.comments.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.model.AntiHateCheckData
import ru.pelrorex.modules.comments.model.DonationOrder
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.repository.CommentsRepository
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.usecase.CheckAntiHateUseCase
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.api.model.Outcome
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.donations.data.repositories.DonationsRepository
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.utils.extensions.launchPollingJob
import timber.log.Timber

/**
 * Класс обеспечивает последовательное выполнение всех задач для отправки/редактирования комментария.
 * Вот эти задачи: а) проверка анти-хейта, б) непосредственно создание/редактирование комментария,
 * в) восстановление комментария (если он удалён), г) донат (если указана сумма)
 */
class SendCommentProcess @AssistedInject constructor(
        @Assisted private val savedStateHandle: SavedStateHandle,
        @Assisted private val coroutineScope: CoroutineScope,
        @Assisted private val listener: Listener,
        private val commentsRepository: Lazy<CommentsRepository>,
        private val donationsRepository: Lazy<DonationsRepository>,
        private val checkAntiHate: Lazy<CheckAntiHateUseCase>,
        private val resourceManager: ResourceManager
) {
    companion object {
        /**
         * Polling limits for checkPayment, chosen by paymentState: a reported finish gets 10 s, an
         * unknown result 5 s and a cancel 3 s.
         */
        private val CHECK_PAYMENT_TIMEOUT_CANCELED = 3.seconds
        private val CHECK_PAYMENT_TIMEOUT_UNKNOWN = 5.seconds
        private val CHECK_PAYMENT_TIMEOUT_FINISHED = 10.seconds
    }

    /**
     * Read side of the saved intermediate state; it starts as NONE and changes only through the
     * _intermediateState setter.
     */
    val intermediateState = savedStateHandle.getStateFlow("STATE_SEND_COMMENT_INTERMEDIATE", IntermediateState.NONE)

    /**
     * Not saved: it is true only while an executeTransaction coroutine is running.
     */
    private var _progressState = MutableStateFlow(false)
    val progressState: StateFlow<Boolean> = _progressState.asStateFlow()

    /**
     * Backed by SavedStateHandle, so the transaction and its step results stay available to later
     * calls of retry or the payment callbacks.
     */
    private var transaction: CommentTransaction?
        get() = savedStateHandle["STATE_SEND_COMMENT_TRANSACTION"]
        set(value) {
            savedStateHandle["STATE_SEND_COMMENT_TRANSACTION"] = value
        }

    /**
     * Writing through the handle is what makes the public intermediateState flow emit.
     */
    private var _intermediateState: IntermediateState
        inline get() = intermediateState.value
        set(value) {
            savedStateHandle["STATE_SEND_COMMENT_INTERMEDIATE"] = value
        }

    fun createComment(params: FeedCommentsParams, text: String, donationRubles: Int, parentComment: CommentItem?) {
        // Only top-level comments may carry a donation: 100 rubles with a parentComment throws
        // IllegalArgumentException, while 0 is accepted for a reply.
        require(donationRubles <= 0 || parentComment == null) { "Donations are not allowed for replies" }

        // The stored transaction is reused only for the same parent. New text drops the anti-hate
        // result so the text is checked again, and a new amount drops the order so initDonation
        // runs again. An already created comment is kept, so it is not created twice.
        val transaction = (transaction as? CreateCommentTransaction)?.takeIf {
            it.parentId == parentComment?.strId
        }?.apply {
            if (text != this.text) {
                this.text = text
                antiHateCheckData = null
            }
            if (donationRubles != this.donationRubles) {
                this.donationRubles = donationRubles
                order = null
            }
        }

        if (transaction != null) {
            executeCreateCommentTransaction(transaction)
        } else {
            // A fresh transaction replaces whatever was stored, even an edit, and the intermediate
            // state is reset.
            val newTransaction = CreateCommentTransaction(params, text, parentComment?.strId, donationRubles)

            this.transaction = newTransaction
            _intermediateState = IntermediateState.NONE

            executeCreateCommentTransaction(newTransaction)
        }
    }

    fun editComment(params: FeedCommentsParams, text: String, comment: CommentItem) {
        // A stored edit is reused only for the same comment id, and only changed text forces a new
        // anti-hate check.
        val transaction = (transaction as? EditCommentTransaction)?.takeIf {
            it.comment?.strId == comment.strId
        }?.apply {
            if (text != this.text) {
                this.text = text
                antiHateCheckData = null
            }
        }

        if (transaction != null) {
            executeEditCommentTransaction(transaction)
        } else {
            val newTransaction = EditCommentTransaction(params, comment, text)

            this.transaction = newTransaction
            _intermediateState = IntermediateState.NONE

            executeEditCommentTransaction(newTransaction)
        }
    }

    /**
     * Runs nothing itself. On the next run withDonation becomes false, so the body takes the
     * restore branch instead of the payment steps.
     */
    fun cancelDonation() {
        (this.transaction as? CreateCommentTransaction)?.apply {
            donationCancelled = true
            order = null
        }
    }

    /**
     * Callbacks from the payment screen; each records how it ended and resumes the stored create
     * transaction.
     */
    fun onPaymentCancelled() {
        onPaymentFinished(PaymentState.CANCELED)
    }

    fun onPaymentStateUnknown() {
        onPaymentFinished(PaymentState.UNKNOWN)
    }

    fun onPaymentFinished() {
        onPaymentFinished(PaymentState.FINISHED)
    }

    /**
     * Reruns the stored transaction from its first unfinished step and does nothing when none is
     * stored.
     */
    fun retry() {
        when (val transaction = this.transaction) {
            null -> return
            is CreateCommentTransaction -> executeCreateCommentTransaction(transaction)
            is EditCommentTransaction -> executeEditCommentTransaction(transaction)
        }
    }

    /**
     * Drops all saved state; a coroutine that is already running still holds its own reference to
     * the transaction.
     */
    fun cancelTransaction() {
        _progressState.value = false
        _intermediateState = IntermediateState.NONE
        transaction = null
    }

    /**
     * A non-FINISHED paymentState makes the body skip requestPayment and go on to checkPayment;
     * this is ignored unless a create transaction is stored.
     */
    private fun onPaymentFinished(state: PaymentState) {
        (this.transaction as? CreateCommentTransaction)?.apply {
            paymentState = state

            _intermediateState = IntermediateState.PAYMENT_FINISHED

            executeCreateCommentTransaction(this)
        }
    }

    private fun executeCreateCommentTransaction(transaction: CreateCommentTransaction) {
        // Recomputed on every run: a top-level comment with 50 rubles and no cancel gives true,
        // and after cancelDonation the same transaction gives false.
        val withDonation = transaction.parentId == null && transaction.donationRubles > 0 && !transaction.donationCancelled

        // First donation run: the order is null, so initDonation runs, and requestPayment then
        // stops. After onPaymentFinished the order is kept and paymentState is FINISHED, so only
        // checkPayment runs.
        executeTransaction(transaction, withDonation) { tr ->
            if (!withDonation) {
                restoreComment(tr)
            } else {
                if (tr.order == null) initDonation(tr)

                if (tr.paymentState == PaymentState.NOT_FINISHED) requestPayment(tr)

                if (!tr.paymentChecked) checkPayment(tr)
            }
        }
    }

    private fun executeEditCommentTransaction(transaction: EditCommentTransaction) {
        executeTransaction(transaction) { editComment(it) }
    }

    private fun <T : CommentTransaction> executeTransaction(
            transaction: T,
            withDonation: Boolean = false,
            body: suspend (T) -> Unit = {}
    ) {
        // Shared steps are skipped once done: the check when antiHateCheckData is set, the create
        // call when comment is set. state becomes SUCCESS only if body returns normally.
        coroutineScope.launch {
            _progressState.value = true

            try {
                if (transaction.antiHateCheckData == null) checkAntiHate(transaction)
                if (transaction.comment == null) createComment(transaction, withDonation)

                body(transaction)

                transaction.state = TransactionState.SUCCESS
            } catch (cancel: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a send error.
                throw cancel
            } catch (_: TransactionStopException) {
                // ignored
            } catch (e: Exception) {
                // Covers unexpected failures such as a failed checkNotNull, which get the generic
                // error text.
                Timber.e(e)

                listener.onError(
                        errorText = resourceManager.getString(R.string.error_happened),
                        strId = transaction.comment?.strId,
                        isCommentSent = false
                )
            }

            _progressState.value = false

            // Stops leave state as NOT_FINISHED, except in checkPayment: there FAILURE is set
            // before stopping, so a failed payment still reaches finishTransaction.
            if (transaction.state != TransactionState.NOT_FINISHED) finishTransaction(transaction)
        }
    }

    private suspend fun checkAntiHate(transaction: CommentTransaction) {
        val result = checkAntiHate.get()(transaction.text)

        // Stored even when the text is toxic, so a retry with the same text skips the check and
        // sends the comment with flagged set to true.
        transaction.antiHateCheckData = result

        if (result.isToxic) {
            listener.onRejectedByAntiHate(strId = transaction.comment?.strId)

            stopTransaction()
        }
    }

    private suspend fun createComment(transaction: CommentTransaction, withDonation: Boolean) {
        // Separates a server-side Error outcome (the call returned) from a thrown exception;
        // either way the error goes to the listener.
        var isCommentSent = false

        val outcome = runCatching {
            commentsRepository.get().createComment(
                    docId = transaction.params.objectId,
                    type = transaction.params.docType,
                    text = transaction.text,
                    parentId = transaction.parentId,
                    flagged = transaction.antiHateCheckData?.isToxic == true,
                    amount = if (withDonation) (transaction as CreateCommentTransaction).donationRubles.toDouble() else null
            ).also {
                isCommentSent = true

                // Set only in the donation flow, after the call returns and before its outcome is
                // checked.
                if (withDonation) _intermediateState = IntermediateState.COMMENT_CREATED
            }
        }.cancellable().getOrElse { Outcome.Error(getDefaultErrorText()) }

        when (outcome) {
            is Outcome.Success -> transaction.comment = outcome.data

            is Outcome.Error -> {
                listener.onError(outcome.errorData ?: getDefaultErrorText(), transaction.comment?.strId, isCommentSent)

                stopTransaction()
            }
        }
    }

    @VisibleForTesting
    internal suspend fun restoreComment(transaction: CommentTransaction) {
        // The comment is always set here, because executeTransaction creates it before the body
        // runs.
        val comment = checkNotNull(transaction.comment)

        if (!comment.isDeleted) return

        val result = runCatching {
            // Replies, which have a parentStrId, use tier TWO; top-level comments use tier ONE.
            commentsRepository.get().restoreCommentWithDonation(
                    strId = comment.strId,
                    tier = if (comment.parentStrId != null) CommentTier.TWO else CommentTier.ONE,
                    commentText = transaction.text
            )
        }.cancellable()

        result.exceptionOrNull()?.let {
            Timber.e(it)

            val errorText = resourceManager.getString(R.string.error_send_comment)

            listener.onError(errorText, transaction.comment?.strId, isCommentSent = false)

            stopTransaction()
        }

        // Reached only on success, because stopTransaction throws; the restored comment replaces
        // the deleted one.
        transaction.comment = result.getOrNull()
    }

    @VisibleForTesting
    internal suspend fun initDonation(transaction: CreateCommentTransaction) {
        // The preconditions are guaranteed by withDonation, which gates this call.
        check(!transaction.donationCancelled && transaction.donationRubles > 0)

        val comment = checkNotNull(transaction.comment)

        val result = runCatching {
            // The customer key is fetched once and kept. If getUserCustomerKey succeeds but
            // initDonation fails, a retry calls only initDonation.
            if (transaction.customerKey == null) {
                transaction.customerKey = donationsRepository.get().getUserCustomerKey()
            }

            commentsRepository.get().initDonation(
                    strId = comment.strId,
                    amountRubles = transaction.donationRubles.toFloat()
            )
        }.cancellable()

        result.exceptionOrNull()?.let {
            Timber.e(it)

            listener.onDonationError()

            stopTransaction()
        }

        transaction.order = result.getOrNull()
    }

    @VisibleForTesting
    internal fun requestPayment(transaction: CreateCommentTransaction) {
        val order = checkNotNull(transaction.order)

        listener.onPaymentRequired(order, checkNotNull(transaction.customerKey), transaction.donationRubles.toDouble())

        stopTransaction()
    }

    @VisibleForTesting
    internal suspend fun checkPayment(transaction: CreateCommentTransaction) {
        val order = checkNotNull(transaction.order)
        val comment = checkNotNull(transaction.comment)

        runCatching {
            // NOT_FINISHED does not reach this point through the body, because requestPayment
            // stops first.
            val timeout = when (transaction.paymentState) {
                PaymentState.CANCELED -> CHECK_PAYMENT_TIMEOUT_CANCELED
                PaymentState.UNKNOWN -> CHECK_PAYMENT_TIMEOUT_UNKNOWN
                PaymentState.FINISHED -> CHECK_PAYMENT_TIMEOUT_FINISHED
                PaymentState.NOT_FINISHED -> error("")
            }

            // Опрос продолжается, пока платёж в обработке (null)
            val isError = launchPollingJob(timeout) {
                donationsRepository.get().checkDonationStatus(order.orderId)
                        .takeIf { it != DonationStatus.IN_PROGRESS }
            } == DonationStatus.ERROR || run {
                commentsRepository.get().getCommentById(commentId = comment.strId)
                        .also { if (it != null) transaction.comment = it }
                        .let { it == null || it.isDeleted }
            }

            // FAILURE makes executeTransaction call finishTransaction after catching the stop, so
            // the listener receives onError and then onFinishedWithError.
            if (isError) {
                transaction.state = TransactionState.FAILURE

                listener.onError(errorText = getDefaultErrorText(), strId = comment.strId, isCommentSent = false)

                stopTransaction()
            }

            // Lets a later run of the body skip polling.
            transaction.paymentChecked = true
        }.onFailure {
            // The stop thrown above is caught by runCatching and must be rethrown so the FAILURE
            // path survives. TimeoutCancellationException is a CancellationException but is
            // handled here instead.
            if (it is CancellationException && it !is TimeoutCancellationException) throw it

            if (it is TransactionStopException) throw it

            if (it is TimeoutCancellationException) {
                // Going back to NOT_FINISHED means a retry asks for payment again with the same
                // order.
                transaction.paymentState = PaymentState.NOT_FINISHED

                _intermediateState = IntermediateState.COMMENT_CREATED

                listener.onDonationError()
            } else {
                Timber.e(it)

                listener.onError(
                        errorText = resourceManager.getString(R.string.donation_error_check_status),
                        strId = comment.strId,
                        isCommentSent = false
                )
            }

            // Every failure path ends in a stop, so the transaction stays stored.
            stopTransaction()
        }
    }

    private suspend fun editComment(transaction: EditCommentTransaction) {
        // An edit transaction is built with a non-null comment, so this check holds.
        val comment = checkNotNull(transaction.comment)

        // Errors are handled as in createComment, but isCommentSent is always false because the
        // comment already exists.
        val outcome = runCatching {
            commentsRepository.get().editComment(
                    id = comment.strId,
                    text = transaction.text
            )
        }.cancellable().getOrElse { Outcome.Error(getDefaultErrorText()) }

        when (outcome) {
            is Outcome.Success -> transaction.comment = outcome.data

            is Outcome.Error -> {
                listener.onError(outcome.errorData ?: getDefaultErrorText(), transaction.comment?.strId, isCommentSent = false)

                stopTransaction()
            }
        }
    }

    private fun finishTransaction(transaction: CommentTransaction) {
        // Both values are present for SUCCESS and for FAILURE from checkPayment, since both steps
        // precede those states.
        val comment = checkNotNull(transaction.comment)
        val antiHateCheckData = checkNotNull(transaction.antiHateCheckData)

        when (transaction.state) {
            TransactionState.NOT_FINISHED -> throw IllegalStateException("Can't finish transaction in NOT_FINISHED state")

            TransactionState.SUCCESS -> {
                listener.onFinishedWithSuccess(comment, antiHateCheckData, isEdit = transaction is EditCommentTransaction)
            }

            TransactionState.FAILURE -> listener.onFinishedWithError(getDefaultErrorText())
        }

        // Clearing both saved values makes the next createComment or editComment start a fresh
        // transaction.
        _intermediateState = IntermediateState.NONE

        this.transaction = null
    }

    private fun getDefaultErrorText(): String {
        return resourceManager.getString(R.string.error_send_comment)
    }

    /**
     * Returning Nothing lets callers treat it as the end of their flow; it unwinds to the catch in
     * executeTransaction.
     */
    private fun stopTransaction(): Nothing {
        throw TransactionStopException()
    }

    /**
     * Stays NOT_FINISHED until a payment callback reports how the payment screen ended.
     */
    internal enum class PaymentState {
        NOT_FINISHED, CANCELED, UNKNOWN, FINISHED
    }

    @Parcelize
    internal class CreateCommentTransaction(
            override val params: FeedCommentsParams,
            override var text: String,
            override val parentId: String?,
            var donationRubles: Int,
            override var comment: CommentItem? = null,
            override var antiHateCheckData: AntiHateCheckData? = null,
            override var state: TransactionState = TransactionState.NOT_FINISHED,
            var customerKey: String? = null,
            var order: DonationOrder? = null,
            var paymentState: PaymentState = PaymentState.NOT_FINISHED,
            var paymentChecked: Boolean = false,
            var donationCancelled: Boolean = false
    ) : CommentTransaction

    @Parcelize
    private class EditCommentTransaction(
            override val params: FeedCommentsParams,
            override var comment: CommentItem?,
            override var text: String,
            override val parentId: String? = comment?.parentStrId,
            override var antiHateCheckData: AntiHateCheckData? = null,
            override var state: TransactionState = TransactionState.NOT_FINISHED
    ) : CommentTransaction {
        init {
            requireNotNull(comment)
        }
    }

    internal enum class TransactionState {
        NOT_FINISHED, SUCCESS, FAILURE
    }

    /**
     * Sealed, so the when in retry covers both transaction kinds.
     */
    internal sealed interface CommentTransaction : Parcelable {

        val params: FeedCommentsParams
        var text: String
        val parentId: String?

        var comment: CommentItem?
        var antiHateCheckData: AntiHateCheckData?

        var state: TransactionState
    }

    /**
     * Receives results and requests for the UI. onPaymentRequired must lead to one of the
     * onPayment callbacks for a donation to complete.
     */
    interface Listener {
        fun onError(errorText: String, strId: String?, isCommentSent: Boolean = false)
        fun onFinishedWithSuccess(comment: CommentItem, antiHateCheckData: AntiHateCheckData, isEdit: Boolean)
        fun onFinishedWithError(errorText: String)

        fun onDonationError()
        fun onPaymentRequired(order: DonationOrder, customerKey: String, donationRubles: Double)

        fun onRejectedByAntiHate(strId: String?)
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle, coroutineScope: CoroutineScope, listener: Listener): SendCommentProcess
    }

    /**
     * Lets the UI see whether the comment is already created or the payment has returned.
     */
    enum class IntermediateState {
        NONE, COMMENT_CREATED, PAYMENT_FINISHED
    }

    /**
     * Marks a planned pause or an error that was already reported, as opposed to an unexpected
     * failure.
     */
    private class TransactionStopException : Exception()
}
