/*
 * Runs a status composer screen: a text field with live colouring of URLs and chosen hashtags, a
 * single attachment (a picked image file or the first URL typed), hashtag suggestions, and
 * persistence through both saved instance state and a stored draft row. Typing flows through the
 * text watcher into refreshHighlights, URL detection and hashtag lookup, whose coroutine jobs bind
 * results to the attachment view. That view's callbacks then update the shared fields
 * attachedWebUrl, attachedFileUri, attachmentCreated and createdAttachment. onCreated must load
 * the draft before onViewCreated, which prefers it over the bundle and deletes it once restored.
 * createOutputText turns chosen tags into HTML links for publishing.
 */
package ru.pelrorex.modules.statuses.ui.delegates

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.api.ApiHelper
import ru.pelrorex.modules.core.api.model.SearchTagResult
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity
import ru.pelrorex.modules.core.ui.delegates.base.CoFragmentDelegate
import ru.pelrorex.modules.core.ui.view.assist.InputWatcher
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.api.util.exceptions.AddAttachmentException
import ru.pelrorex.modules.statuses.databinding.FragmentNewStatusBinding
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.managers.StatusAttachmentManager
import ru.pelrorex.modules.statuses.ui.views.CreatedStatusAttachmentView
import ru.pelrorex.modules.storage.model.statuses.StatusDraft
import ru.pelrorex.modules.storage.model.statuses.StatusDraftHashTag
import ru.pelrorex.modules.utils.IOUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.span.SpanConfig
import timber.log.Timber

/**
 * The attachment manager does the network and database work; this class only sequences those calls
 * and keeps the composer's UI state in step with them.
 */
class NewStatusDelegate @Inject constructor(
        private val urlResolver: UrlOpenResolver,
        private val inputMethodManager: InputMethodManager,
        private val attachmentManager: StatusAttachmentManager) : CoFragmentDelegate() {

    companion object {
        /**
         * Bundle keys written in onSaveInstanceState and read back in onViewCreated only when no
         * draft row exists.
         */
        private const val STATE_FILE_URI = "state_file_uri"
        private const val STATE_WEB_URL = "state_web_url"
        private const val STATE_HASHTAGS = "state_hashtags"
        private const val STATE_ATTACHMENT = "state_created_attachment"
    }

    /**
     * Set from the attachment view's bound callback or from the bundle, and cleared on cancel or
     * error; it is the object saved for a later view.
     */
    var createdAttachment: StatusAttachment? = null
        private set

    var onGalleryRequested: ACallback? = null
    var onInputTextChanged: ACallback? = null

    private var draft: StatusDraft? = null

    /**
     * Raised around programmatic setText calls so the watcher skips that text: no URL detection,
     * no tag lookup and no onInputTextChanged.
     */
    private var ignoreTextChanges: Boolean = false
    /**
     * True only after an attachment is bound; it gates the gallery button, URL scanning,
     * canPublish and which sources saveDraft keeps.
     */
    private var attachmentCreated: Boolean = false
    /**
     * Source of the current or pending attachment; URL scanning stays off while either of these is
     * set.
     */
    private var attachedFileUri: Uri? = null
    private var attachedWebUrl: String? = null

    /**
     * Jobs are kept so a newer request can cancel an older one before it binds stale results.
     */
    private var webUrlAttachmentJob: Job? = null
    private var fileAttachmentJob: Job? = null
    private var hashTagSuggestionsJob: Job? = null

    /**
     * Non-null only between onViewCreated and onViewDestroyed; the accessors below throw outside
     * that window.
     */
    private var binding: FragmentNewStatusBinding? = null
    private val input get() = binding!!.input
    private val attachTagButton: View get() = binding!!.attachTagBtn.attachTagBtn
    private val attachImageButton: View get() = binding!!.attachImageBtn.attachImageBtn
    private val attachmentView: CreatedStatusAttachmentView get() = binding!!.createdAttachment

    /**
     * Tags picked from suggestions; they drive hashtag colouring and link conversion, and are
     * assigned in onViewCreated before any of those can run.
     */
    private lateinit var hashTags: ArrayList<SearchTagResult>

    @ColorInt
    private var highlightColor: Int = 0

    override fun onCreated() {
        super.onCreated()
        // Loaded before the view exists so onViewCreated can restore from it instead of the
        // bundle.
        draft = Select().from(StatusDraft::class.java).querySingle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNewStatusBinding.bind(view)

        highlightColor = ContextCompat.getColor(view.context, R.color.text_link)
        hashTags = ArrayList()

        attachTagButton.setOnClickListener { onHashTagButtonClick() }
        attachImageButton.setOnClickListener { onGalleryButtonClick() }

        attachmentView.setAttachmentBoundCallback(this::onAttachmentBound)
        attachmentView.setOnImageTap { url -> UrlImageActivity.start(act, url) }
        attachmentView.setAttachmentCanceledCallback(this::onAttachmentCanceled)
        attachmentView.setOnTagSuggestionSelectedCallback(this::onTagSuggestionSelected)
        attachmentView.setOnAttachmentTap { attachment ->
            val url = attachment.linkUrl ?: return@setOnAttachmentTap
            // The resolver's completion callback dismisses this dialog.
            showProgressDialog(0, R.string.loading, true)
            urlResolver.openUrl(act, url) { dissmissRunningProgressDialog() }
        }

        // A draft wins over the bundle; because restoreFromDraft deletes the row, a later
        // recreation falls back to the bundle.
        if (draft != null) {
            restoreFromDraft()
        } else if (savedInstanceState != null) {
            attachedWebUrl = savedInstanceState.getString(NewStatusDelegate.STATE_WEB_URL)
            attachedFileUri = savedInstanceState.getParcelable(NewStatusDelegate.STATE_FILE_URI)

            // A finished attachment is re-bound to the view. If only a URL or file was still
            // pending, its job ended with the old view, so it is started again here.
            if ((savedInstanceState.getParcelable<Parcelable>(NewStatusDelegate.STATE_ATTACHMENT).also { createdAttachment = it as StatusAttachment? }) != null) {
                attachmentView.attach(createdAttachment!!)
            } else if (attachedFileUri != null) {
                attachFile()
            } else if (attachedWebUrl != null) {
                attachWebUrl()
            }

            // A missing list yields null, so an empty one is used instead.
            hashTags = savedInstanceState.getParcelableArrayList<SearchTagResult>(NewStatusDelegate.STATE_HASHTAGS) ?: ArrayList()
        }
    }

    override fun onResumed() {
        super.onResumed()
        // The watcher is attached on resume, after any draft text was set in onViewCreated. That
        // restored text therefore never reaches it. A resume with the same view keeps one watcher.
        input.removeTextChangedListener(inputWatcher)
        input.addTextChangedListener(inputWatcher)
    }

    private fun onGalleryButtonClick() {
        // Only one attachment is allowed, so the gallery is ignored once one is bound.
        if (!attachmentCreated) {
            inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
            onGalleryRequested?.handle()
        }
    }

    private fun onHashTagButtonClick() {
        // selectionStart is -1 when the field has no selection, so it is clamped to 0.
        val from = max(0, input.selectionStart)
        val text = input.text.toString()
        // The check looks at the end of the whole text, not the character before the cursor: "hi"
        // gets " #" giving "hi #", while "" or "hi " gets "#".
        val tag = if (TextUtils.isEmpty(text) || StringUtils.endsWithWhitespace(text)) "#" else " #"
        val newText = TextUtils.insertRegion(text, tag, from)

        if (newText != null) {
            ignoreTextChanges = true
            input.setText(newText)
            ignoreTextChanges = false
        }

        refreshHighlights(input.text!!)

        // Cursor goes right after the inserted '#': from 2 with " #" puts it at 4.
        input.setSelection(from + tag.length)
        inputMethodManager.showSoftInput(input, 0)
    }

    private fun onAttachmentBound(attachment: StatusAttachment) {
        createdAttachment = attachment
        attachmentCreated = true
        // Disabled so a second attachment cannot be started.
        ViewUtils.disable(attachImageButton)
    }

    private fun onAttachmentCanceled() {
        attachmentCreated = false
        // Clearing both sources lets URL scanning pick up a new link.
        createdAttachment = null
        attachedWebUrl = null
        attachedFileUri = null
        ViewUtils.enable(attachImageButton)
    }

    private fun onTagSuggestionSelected(result: SearchTagResult) {
        // Any in-flight suggestion request is cancelled before the text is rewritten.
        exitHashTagMode()
        if (!hashTags.contains(result)) {
            hashTags.add(result)
        }
        val text = input.text
        val hashTagRegion = TextUtils.findWordRegion(text, input.selectionStart) ?: return
        // The word under the cursor becomes "#" plus the tag name and a trailing space, and the
        // cursor is then moved to the end of the whole text.
        val replaceWith = String.format("#%s ", result.tagName)
        val newText = TextUtils.replaceRegion(text.toString(), hashTagRegion, replaceWith) ?: return
        ignoreTextChanges = true
        input.setText(newText)
        ignoreTextChanges = false
        input.setSelection(input.text!!.length)
        refreshHighlights(input.text!!)
    }

    /**
     * Entry point for a gallery result; a null URI fails inside the job and ends in
     * handleAttachmentError with a toast.
     */
    fun handleFileAttachment(attachedFileUri: Uri?) {
        this.attachedFileUri = attachedFileUri
        attachFile()
    }

    private fun attachFile() {
        // Both earlier jobs are cancelled so a slower attach cannot bind over this one.
        cancelPendingAttachment()
        attachmentView.showAttachmentProgress()
        // reportError is true here, so file failures are shown to the user.
        fileAttachmentJob = viewLifecycleScope?.launch(CoroutineExceptionHandler { _, th ->
            handleAttachmentError(th, true)
        }) {
            val imageRestrictions = attachmentManager.getAttachedImageRestrictions()
            // File copying runs on the IO dispatcher; the rest of the job stays on the scope's
            // dispatcher.
            val imageFile = withContext(Dispatchers.IO) { IOUtils.attachFile(act, attachedFileUri) }
            val imagePart = ApiHelper.createImagePart(imageFile, imageRestrictions.imageSize)

            val attachment = attachmentManager.createImageAttachment(imagePart!!, attachedFileUri!!)
            attachmentView.attach(attachment)
        }
    }

    /**
     * Rebinds an image restored from a draft by reading the stored attachment for its URI rather
     * than preparing the file again; failures are silent.
     */
    private fun attachFileFromCache() {
        cancelPendingAttachment()
        attachmentView.showAttachmentProgress()
        fileAttachmentJob = viewLifecycleScope?.launch(CoroutineExceptionHandler { _, th ->
            handleAttachmentError(th, false)
        }) {
            val attachment = attachmentManager.readImageAttachmentFromDb(attachedFileUri!!)
            attachmentView.attach(attachment)
        }
    }

    private val inputWatcher: TextWatcher = object : InputWatcher() {
        private var previousLength: Int = 0

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
            // The length before the edit lets afterTextChanged tell growth from deletion.
            previousLength = text.length
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            if (ignoreTextChanges) {
                return
            }

            onInputTextChanged?.handle()
        }

        override fun afterTextChanged(text: Editable) {
            if (ignoreTextChanges) {
                return
            }

            refreshHighlights(text)

            // URLs are only looked for when the text grew, as with typing or pasting; deleting
            // characters never starts an attachment.
            if (text.length > previousLength) {
                processUrlAttachment(text)
            }
            processHashTagsAttachment(text, input.selectionStart)
        }
    }

    private fun processUrlAttachment(text: CharSequence) {
        // Only one attachment is allowed, so the text is scanned only while no URL or file is
        // pending and nothing is bound. Only the first URL match is used.
        if (attachedWebUrl == null && attachedFileUri == null && !attachmentCreated) {
            val matcher = TextUtils.URL_PATTERN.matcher(text)

            if (matcher.find()) {
                attachedWebUrl = matcher.group()
                attachWebUrl()
            }
        }
    }

    /**
     * Failures here are silent: the attachment is dropped without a toast.
     */
    private fun attachWebUrl() {
        attachmentView.showAttachmentProgress()
        webUrlAttachmentJob = viewLifecycleScope?.launch(CoroutineExceptionHandler { _, th ->
            handleAttachmentError(th, false)
        }) {
            val attachment = attachmentManager.createWebUrlAttachment(attachedWebUrl!!)
            attachmentView.attach(attachment)
        }
    }

    private fun processHashTagsAttachment(text: CharSequence, position: Int) {
        // A word starting with '#' yields the text after it: "#foo" gives query "foo", and a lone
        // "#" gives "" and still queries.
        val hashTagCandidate: CharSequence? = findHashTagUnderCursor(text, position)

        if (hashTagCandidate == null) {
            exitHashTagMode()
            return
        }

        attachmentView.showTagsProgress()
        val query = hashTagCandidate.toString()
        // Cancelling first keeps only the latest query's results on screen.
        cancelPendingTagsSuggestions()
        hashTagSuggestionsJob = viewLifecycleScope?.launch(CoroutineExceptionHandler { _, th ->
            Timber.d(th)
            exitHashTagMode()
        }) {
            val suggestions = attachmentManager.getHashTagSuggestions(query)
            if (!suggestions.isEmpty()) {
                attachmentView.displayTagsSuggestions(suggestions)
            } else {
                attachmentView.clearTagsSuggestions()
            }
        }
    }

    /**
     * Every ForegroundColorSpan in the text is removed, not only ones added here, then all
     * highlights are rebuilt from scratch.
     */
    private fun refreshHighlights(text: Editable) {
        val oldSpans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        for (span in oldSpans) {
            text.removeSpan(span)
        }

        val highlightSpans = crateHighlightSpans(text.toString())
        if (!highlightSpans.isEmpty()) {
            for (config in highlightSpans) {
                // INCLUSIVE_EXCLUSIVE means text typed at a span's start takes the colour, text
                // typed at its end does not.
                text.setSpan(config.span, config.start, config.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun crateHighlightSpans(text: String): List<SpanConfig> {
        // URL spans come first, then tag spans; overlapping ranges both get spans.
        return createUrlSpans(text) + createHashTagsSpans(text)
    }

    private fun createUrlSpans(text: String): List<SpanConfig> {
        val spans = mutableListOf<SpanConfig>()
        val m: Matcher = TextUtils.URL_PATTERN.matcher(text)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            val span = ForegroundColorSpan(highlightColor)
            spans.add(SpanConfig(span, start, end))
        }
        return spans
    }

    private fun createHashTagsSpans(text: String): List<SpanConfig> {
        val spans = mutableListOf<SpanConfig>()
        for (tag in hashTags) {
            // quote makes tag names match literally; matches are plain substrings, so a tag "run"
            // also colours the first four characters of "#running".
            val p: Pattern = Pattern.compile(Pattern.quote("#" + tag.tagName))
            val m: Matcher = p.matcher(text)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                val span = ForegroundColorSpan(highlightColor)
                spans.add(SpanConfig(span, start, end))
            }
        }
        return spans
    }

    private fun findHashTagUnderCursor(text: CharSequence, position: Int): CharSequence? {
        val word = TextUtils.findWordUnderCursor(text, position)
        if (word != null) {
            val wordString = word.toString()
            if (wordString.startsWith("#")) {
                return wordString.substring(1, word.length)
            }
        }
        return null
    }

    internal fun exitHashTagMode() {
        cancelPendingTagsSuggestions()
        attachmentView.clearTagsSuggestions()
    }

    /**
     * Only file attaches pass true; a message from AddAttachmentException is shown as is, any
     * other error gets a generic text.
     */
    internal fun handleAttachmentError(th: Throwable, reportError: Boolean) {
        if (reportError) {
            if (th is AddAttachmentException) {
                longToast(th.message)
            } else {
                longToast(R.string.error_happened)
            }
        }

        Timber.d(th)

        attachedWebUrl = null
        attachedFileUri = null
        attachmentCreated = false

        attachmentView.clearAttachment()
        // onAttachmentCanceled repeats the resets and re-enables the gallery button.
        onAttachmentCanceled()
    }

    private fun cancelPendingAttachment() {
        fileAttachmentJob?.cancel()
        webUrlAttachmentJob?.cancel()
    }

    private fun cancelPendingTagsSuggestions() {
        hashTagSuggestionsJob?.cancel()
    }

    fun canPublish(): Boolean {
        // Publishing needs either some text or a bound attachment.
        return ViewUtils.notEmpty(input) || attachmentCreated
    }

    /**
     * Each occurrence of a chosen "#name" becomes an anchor whose href and data-tag_id carry the
     * tag id and whose text is the match: tag 7 "run" turns "go #run" into "go <a …7…>#run</a>".
     */
    fun createOutputText(): String {
        var text = input.text.toString()
        for (tag in hashTags) {
            val p: Pattern = Pattern.compile(Pattern.quote("#" + tag.tagName))
            var m: Matcher = p.matcher(text)
            var from = 0
            // Resuming after the inserted link keeps the "#run" inside its own link text from
            // matching again, which would loop forever.
            while (m.find(from)) {
                val region: CharSequence = m.group()
                val start = m.start()
                val end = m.end()
                val tagRegion = TextUtils.SubstringRegion(region, start, end)
                val replacement = String.format(Locale.US, "<a href=\"https://www.statuses-host.example/tags/%1\$d/statuses/\" style=\"hashtag\" data-tag_id=\"%1\$d\">%2\$s</a>",
                        tag.tagId, region)
                text = TextUtils.replaceRegion(text, tagRegion, replacement)
                // The matcher is rebuilt on the new text and resumes after the inserted link.
                from = start + replacement.length
                m = p.matcher(text)
            }
        }
        return text
    }

    /**
     * A URL or file is kept only when its attachment was bound; pending ones are dropped from the
     * draft.
     */
    fun saveDraft() {
        val status = StatusDraft()
        status.text = input.text.toString()
        status.attachedWebUrl = if (attachmentCreated) attachedWebUrl else null
        status.attachedFileUri = if (attachmentCreated && attachedFileUri != null) attachedFileUri.toString() else null

        if (!hashTags.isEmpty()) {
            val hashTagDrafts = ArrayList<StatusDraftHashTag>(hashTags.size)
            for (tag in hashTags) {
                hashTagDrafts.add(StatusDraftHashTag(tag.tagId, tag.tagName, tag.sportName))
            }
            status.attachedHashTags = hashTagDrafts
        }
        status.save()
    }

    private fun clearDraft() {
        // Deletes every StatusDraft row, not only the one loaded.
        Delete().from(StatusDraft::class.java).execute()
        draft = null
    }

    /**
     * Called from onViewCreated, so the watcher is not yet attached; highlights and
     * onInputTextChanged are run by hand here.
     */
    private fun restoreFromDraft() {
        val attachedHashTags = draft!!.attachedHashTags
        if (attachedHashTags != null) {
            for (tag in attachedHashTags) {
                hashTags.add(SearchTagResult(tag))
            }
        }

        if (!draft!!.text.isNullOrEmpty()) {
            input.setText(draft!!.text)
            input.setSelection(input.length())
            refreshHighlights(input.text!!)
            onInputTextChanged?.handle()
        }

        attachedWebUrl = draft!!.attachedWebUrl
        // A stored web URL is preferred; the file URI is only used when no URL was saved.
        if (attachedWebUrl != null) {
            attachWebUrl()
        } else {
            val cachedUri = draft!!.attachedFileUri
            if (!cachedUri.isNullOrEmpty()) {
                attachedFileUri = Uri.parse(cachedUri)
                attachFileFromCache()
            }
        }
        clearDraft()
    }

    /**
     * Pending sources are saved too: on restore a bound attachment is re-bound, otherwise the
     * pending attach is restarted.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(NewStatusDelegate.STATE_WEB_URL, attachedWebUrl)
        outState.putParcelable(NewStatusDelegate.STATE_FILE_URI, attachedFileUri)
        outState.putParcelableArrayList(NewStatusDelegate.STATE_HASHTAGS, hashTags)
        outState.putParcelable(NewStatusDelegate.STATE_ATTACHMENT, createdAttachment)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Dropping the binding makes the view accessors throw until the next onViewCreated.
        binding = null
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Jobs are cancelled on destroy so none binds results after the delegate is gone.
        cancelPendingAttachment()
        cancelPendingTagsSuggestions()
    }

}
