/*
 * Drives sending and editing comments from a fragment, with an optional hate-speech pre-check
 * before each request. sendComment and updateComment first run checkByAntihate, then post or
 * update through the API and map the response to a CommentItem, showing a progress dialog
 * meanwhile. When the check flags the text, it sets the rejection flags and shows an animated
 * warning whose rules link feeds rulesClickSubject. A later edit of the input clears the flag and
 * emits on the edit subject, so the next send is checked again. Rejection flags, warning
 * visibility and randomId survive recreation through the saved Bundle.
 */
package ru.pelrorex.modules.comments.ui.delegates

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import kotlin.random.Random

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.analytics.Events
import ru.pelrorex.modules.comments.api.model.automoderator.CommentAntihateRequest
import ru.pelrorex.modules.comments.api.params.DocClass
import ru.pelrorex.modules.comments.api.services.CommentsApi
import ru.pelrorex.modules.comments.api.services.SpamCheckApi
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.R as CoreR
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate
import ru.pelrorex.modules.core.ui.view.assist.InputWatcher
import ru.pelrorex.modules.core.util.SpanFormatter
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.utils.exceptions.CommentRejectedByAntihateException
import ru.pelrorex.util.exceptions.PostCommentException
import ru.pelrorex.modules.utils.text.StringUtils

class SendCommentDelegate @Inject constructor(
    private val context: Context,
    private val config: ApplicationConfig,
    private val api: CommentsApi,
    private val commentItemBuilder: CommentItemBuilder,
    private val analytics: Analytics,
    private val spamCheckApi: SpamCheckApi,
) : FragmentDelegate() {

    /**
     * Emits the rules URL each time the link inside the warning is tapped; a PublishSubject drops
     * clicks made before a subscriber attaches.
     */
    private val rulesClickSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Emits true when the user edits text that the check had rejected.
     */
    private val textEditedAfterAntihateWarningSubject: PublishSubject<Boolean> = PublishSubject.create()

    private lateinit var input: EditText
    private lateinit var antihateWarningLayout: View
    private lateinit var antihateWarningText: TextView
    private lateinit var closeAntihateWarningButton: View

    /**
     * Analytics id for a new comment: generated once in onViewCreated and restored from the
     * Bundle, so it stays the same across recreation.
     */
    private var randomId: String = ""

    //коммент хотя бы раз был отклонён антихейтом (для аналитики)
    private var wasRejectedByAntihate = false

    //текущий текст коммента уже отклонён антихейтом (повторно его не проверяем)
    private var currentTextRejectedByAntihate = false

    /**
     * Mirrors the last requested warning state, so repeated show or hide requests are no-ops.
     */
    private var antihateWarningIsShowing = false

    /**
     * The rules phrase gets a clickable, non-underlined, link-colored span, and the result is
     * substituted into the warning template by SpanFormatter with Locale.US, keeping the span.
     */
    private fun buildAntihateWarningText(): SpannedString {
        val spannableString = SpannableStringBuilder()
        val clickableSpan = object : ClickableSpan() {
            private val underline = false
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underline
                ds.color = ContextCompat.getColor(context, CoreR.color.text_link)
            }

            override fun onClick(widget: View) {
                rulesClickSubject.onNext(rulesUrl)
            }
        }
        // SPAN_INCLUSIVE_EXCLUSIVE over the whole appended rules text makes the entire phrase
        // clickable.
        spannableString.append(
            context.getText(R.string.antihate_comment_warning_rules),
            clickableSpan,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val rules = SpannedString(spannableString)
        val warningTemplate = context.getText(R.string.antihate_comment_warning)
        return SpanFormatter.format(Locale.US, warningTemplate, rules)
    }

    /**
     * Chosen from the country of the application type; as an expression with no else branch, the
     * when must cover every CountryCode value.
     */
    internal val rulesUrl: String
        get() {
            val code = CountryCode.getByApplicationType(config.applicationType)
            return when (code) {
                CountryCode.RU -> "https://www.portal.example/blogs/rules.html"
                CountryCode.UA -> "https://ua.portal.example/docs/agreement/"
                CountryCode.BY -> "https://by.portal.example/docs/agreement/"
            }
        }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        input = contentView.findViewById(R.id.input)

        antihateWarningLayout = contentView.findViewById(R.id.toxicity_warning)
        antihateWarningText = contentView.findViewById(R.id.toxicity_warning_text)
        closeAntihateWarningButton = contentView.findViewById(R.id.close_button)
        // The close button only hides the warning; the rejection flag stays set until the text
        // changes.
        closeAntihateWarningButton.setOnClickListener { showAntihateWarning(false) }

        // Needed so taps on the ClickableSpan in the warning text reach its onClick.
        antihateWarningText.movementMethod = LinkMovementMethod.getInstance()

        // State is restored before randomId is checked, so a saved id is kept; missing flags fall
        // back to false.
        if (savedInstanceState != null) {
            wasRejectedByAntihate = savedInstanceState.getBoolean(STATE_WAS_REJECTED_BY_ANTIHATE, false)
            // Restoring a shown warning replays the show animation, since antihateWarningIsShowing
            // starts false.
            showAntihateWarning(savedInstanceState.getBoolean(STATE_ANTIHATE_WARINING_SHOWING, false))
            currentTextRejectedByAntihate = savedInstanceState.getBoolean(STATE_CURRENT_TEXT_REJECTED_BY_ANTIHATE, false)
            randomId = savedInstanceState.getString(STATE_COMMENT_RANDOM_ID, "")
        }

        if (randomId.isEmpty()) {
            // nextLong excludes the upper bound, so the id is a positive decimal string such as
            // "4821937465".
            randomId = Random.nextLong(1, Long.MAX_VALUE).toString()
        }
    }

    /**
     * Must be called after the view state is restored: a watcher attached earlier would see the
     * restored text as an edit, clearing the restored rejection flag and hiding the warning.
     */
    fun onViewStateRestored() {
        input.addTextChangedListener(object : InputWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Emits only on the first change after a rejection, because the flag is cleared
                // right after; every change hides the warning.
                if (currentTextRejectedByAntihate) textEditedAfterAntihateWarningSubject.onNext(true)
                currentTextRejectedByAntihate = false
                showAntihateWarning(false)
            }
        })
    }

    /**
     * Saves the four values that onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_COMMENT_RANDOM_ID, randomId)
        outState.putBoolean(STATE_WAS_REJECTED_BY_ANTIHATE, wasRejectedByAntihate)
        outState.putBoolean(STATE_CURRENT_TEXT_REJECTED_BY_ANTIHATE, currentTextRejectedByAntihate)
        outState.putBoolean(STATE_ANTIHATE_WARINING_SHOWING, antihateWarningIsShowing)
    }

    /**
     * @return CommentItem - введенный коммент в ленте комментариев
     */
    fun sendComment(content: String, docId: Long, docType: DocType, ownerId: Long, replyId: String?): Observable<CommentItem> {
        // Hiding the warning and tracking the click happen when sendComment is called, not on
        // subscription; a new comment is tracked with randomId.
        showAntihateWarning(false)
        trackSendClick(null)

        // currentTextRejectedByAntihate is read at call time, so resending unchanged rejected text
        // posts it without a check; a fresh rejection errors the chain before the post runs.
        return checkByAntihate(!currentTextRejectedByAntihate, content) //проверяем, только если текущий текст ещё не был отклонён
            .andThen(getPostCommentObservable(content, docId, docType, ownerId, replyId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog() }
            .doOnNext {
                dissmissRunningProgressDialog()
                // trackSentAfterAntihate reports only if some earlier attempt was rejected.
                trackSentAfterAntihate(it.strId)
            }
            .doOnError { error ->
                dissmissRunningProgressDialog()
                // Only a rejection by the check shows the warning; other errors such as
                // PostCommentException just close the dialog and reach the subscriber.
                if (error is CommentRejectedByAntihateException) {
                    showAntihateWarning(true)
                    trackAntihatePopup(null)
                }
            }
    }

    /**
     * Posts directly, with no pre-check, progress dialog, warning or analytics.
     */
    fun sendCommentWithNoUI(content: String, docId: Long, docType: DocType, ownerId: Long, parentId: String): Observable<CommentItem> {
        return getPostCommentObservable(content, docId, docType, ownerId, parentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getPostCommentObservable(content: String, docId: Long, type: DocType, ownerId: Long, replyId: String?): Observable<CommentItem> {
        val docClass: String? = getDocClassIdByDocType(type)
        return api.postComment(content, docId, docClass!!, ownerId, replyId)
            .map {
                // A failed response with a non-empty message becomes PostCommentException; a
                // failed one without a message falls through to the id check below.
                if (it.failed() && !StringUtils.emptyOrNull(it.errorMessage)) {
                    trackDeclinedAfterAntihate(null)
                    throw PostCommentException(it.errorMessage)
                }

                // An empty posted id is logged to Crashlytics and thrown, so the subscriber gets
                // an error instead of an item with no id.
                when (it.postedComment.id.isEmpty()) {
                    true -> Exception("comment id was empty").let { exception ->
                        CrashlyticsLogger.logException(exception)
                        throw exception
                    }
                    else -> commentItemBuilder.buildCommentItem(it.postedComment)
                }
            }
    }

    private fun getDocClassIdByDocType(type: DocType): String? {
        //материалы обрабатываются как блог-посты
        val docType = if (type == DocType.MATERIAL) DocType.BLOG_POST else type
        // Returns null when DocClass has no entry for the type.
        return DocClass.get(docType)?.value
    }

    fun showSnack(msg: String, input: EditText) {
        // The given input is the anchor view from which Snackbar finds a parent to show in.
        Snackbar.make(input, msg, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Same flow as sendComment, but analytics use the comment id instead of randomId, and the
     * result has no empty-id check.
     */
    fun updateComment(commentId: String, newText: String): Observable<CommentItem> {
        showAntihateWarning(false)
        trackSendClick(commentId)

        return checkByAntihate(!currentTextRejectedByAntihate, newText) //проверяем, только если текущий текст ещё не был отклонён
            .andThen(getUpdateCommentObservable(commentId, newText))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog() }
            .doOnNext {
                trackSentAfterAntihate(commentId)
                dissmissRunningProgressDialog()
            }
            .doOnError { error ->
                dissmissRunningProgressDialog()
                if (error is CommentRejectedByAntihateException) {
                    showAntihateWarning(true)
                    trackAntihatePopup(commentId)
                }
            }
    }

    /**
     * With check false, it completes at once without a request.
     */
    private fun checkByAntihate(check:Boolean, s: String): Completable {
        if (!check) return Completable.complete()

        // The text counts as rejected only when result is non-null and isSpam() returns 1; any
        // other value, or a failed request, lets the text through.
        return spamCheckApi.checkCommentByAntihate(CommentAntihateRequest(s))
            .map { it.result != null && it.result.isSpam() == 1}
            .onErrorReturn { false }
            .doOnSuccess { rejected ->
                if (rejected) {
                    // Both flags are set first, so the next send of the same text skips the check;
                    // the throw inside doOnSuccess turns the Single into an error that
                    // ignoreElement passes on.
                    wasRejectedByAntihate = true
                    currentTextRejectedByAntihate = true
                    throw CommentRejectedByAntihateException()
                }
            }
            .ignoreElement()
    }

    private fun getUpdateCommentObservable(commentId: String, newText: String): Observable<CommentItem> {
        return api.updateComment(commentId, newText)
            .map {
                if (it.failed() && !StringUtils.emptyOrNull(it.errorMessage)) {
                    trackDeclinedAfterAntihate(commentId)
                    throw PostCommentException(it.errorMessage)
                }
                commentItemBuilder.buildCommentItem(it.postedComment)
            }
    }

    /**
     * Subscribers receive only clicks made after they subscribe.
     */
    fun observeRulesClicks(): Observable<String> {
        return rulesClickSubject
    }

    fun observeEditsAfterAntihatePopup() : Observable<Boolean> {
        return textEditedAfterAntihateWarningSubject
    }

    private fun showAntihateWarning(show: Boolean) {
        // The guard makes repeated calls free and keeps a running animation from restarting.
        if (show == antihateWarningIsShowing) return
        antihateWarningIsShowing = show

        // The spanned text is built lazily, on the first change of state.
        if (antihateWarningText.text.isNullOrEmpty()) {
            antihateWarningText.setText(buildAntihateWarningText())
        }
        // Show goes from 0.9 scale and transparent to full size and opaque; hide runs the reverse.
        val toScaleXY = if (show) 1f else 0.9f
        val toAnimAlpha = if (show) 1f else 0f
        val fromScaleXY = if (show) 0.9f else 1f
        val fromAlpha = if (show) 0f else 1f

        // Made visible in both directions so the hide animation can be seen; GONE is set only when
        // the hide finishes.
        antihateWarningLayout.visibility = View.VISIBLE
        antihateWarningLayout.alpha = fromAlpha
        antihateWarningLayout.scaleX = fromScaleXY
        antihateWarningLayout.scaleY = fromScaleXY
        antihateWarningLayout.animate().alpha(toAnimAlpha).scaleX(toScaleXY).scaleY(toScaleXY)
            .setDuration(context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .setInterpolator(OvershootInterpolator())
            .apply {
                if (!show) withEndAction { antihateWarningLayout.visibility = View.GONE }
            }
    }

    //section Analytics
    private fun trackSendClick(editCommentId: String?) {
        // A null or empty id means a new comment rather than an edit.
        val action = if (editCommentId.isNullOrEmpty()) "comments/send" else "comments/send_edited"
        analytics.track(action, getValueForAntihateAnalytics(editCommentId))
    }

    private fun trackAntihatePopup(editCommentId: String?) {
        analytics.track("comments/antihate_show", getValueForAntihateAnalytics(editCommentId))
    }

    fun trackEditAfterAntihate(commentId: String?) {
        analytics.track("comments/antihate_edit", getValueForAntihateAnalytics(commentId))
    }

    private fun trackSentAfterAntihate(commentId: String?) {
        // Fires only after at least one rejection, including one restored from the saved state.
        if (wasRejectedByAntihate) {
            analytics.track("comments/antihate_send", getValueForAntihateAnalytics(commentId))
        }
    }

    private fun trackDeclinedAfterAntihate(commentId: String?) {
        if (wasRejectedByAntihate) {
            analytics.track("comments/antihate_declined", getValueForAntihateAnalytics(commentId))
        }
    }

    //если это коммент (по точке входа без редактирования) то randomId, если редактирование, то id комментария
    private fun getValueForAntihateAnalytics(commentId: String?): String? {
        // When isNew is false, commentId is non-empty, so the non-null assertion holds.
        val isNew = commentId.isNullOrEmpty()
        return Events.getAntihateValue(if (isNew) randomId else commentId!!, isNew)
    }

    /**
     * Bundle keys shared by onViewCreated and onSaveInstanceState.
     */
    companion object {
        private const val STATE_WAS_REJECTED_BY_ANTIHATE = "STATE_WAS_REJECTED_BY_ANTIHATE"
        private const val STATE_CURRENT_TEXT_REJECTED_BY_ANTIHATE = "STATE_CURRENT_TEXT_REJECTED_BY_ANTIHATE"
        private const val STATE_ANTIHATE_WARINING_SHOWING = "STATE_ANTIHATE_WARINING_SHOWING"
        private const val STATE_COMMENT_RANDOM_ID = "STATE_COMMENT_RANDOM_ID"
    }
}
