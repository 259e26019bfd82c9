/*
 * The attachment area has three states: hidden (clearAttachment), loading with a progress and a
 * cancel button (showAttachmentProgress) and showing a share (attach). The tag list has a matching
 * set: showTagsProgress, displayTagsSuggestions and clearTagsSuggestions, and it is independent of
 * the attachment area. The view keeps no attachment of its own; it only reports binding and
 * cancelling through its callbacks.
 */
package ru.pelrorex.modules.statuses.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.pelrorex.modules.core.api.model.SearchTagResult
import ru.pelrorex.modules.statuses.databinding.ViewCreatedStatusAttachmentBinding
import ru.pelrorex.modules.statuses.databinding.ViewStatusTagSuggestionBinding
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * The lower part of the new status editor: what the status will share (a page or a picture, with
 * a progress while the site prepares it and a cancel button), or, while a hashtag is being typed,
 * the tags that match it.
 */
class CreatedStatusAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the layout's views sit inside
     * this FrameLayout.
     */
    private val binding = ViewCreatedStatusAttachmentBinding.inflate(LayoutInflater.from(context), this, true)

    private var attachmentBoundCallback: TCallback<StatusAttachment>? = null
    private var attachmentCanceledCallback: ACallback? = null
    private var tagSuggestionSelectedCallback: TCallback<SearchTagResult>? = null

    init {
        // Clears first and then reports, so the editor finds an empty area when it handles the
        // cancel.
        binding.cancelAttachment.setOnClickListener {
            clearAttachment()
            attachmentCanceledCallback?.handle()
        }
        // Both areas start hidden, whatever visibility the layout itself gives them.
        clearAttachment()
        clearTagsSuggestions()
    }

    fun setAttachmentBoundCallback(callback: TCallback<StatusAttachment>?) {
        attachmentBoundCallback = callback
    }

    fun setAttachmentCanceledCallback(callback: ACallback?) {
        attachmentCanceledCallback = callback
    }

    fun setOnTagSuggestionSelectedCallback(callback: TCallback<SearchTagResult>?) {
        tagSuggestionSelectedCallback = callback
    }

    fun setOnImageTap(callback: TCallback<String>?) {
        binding.attachment.setOnImageTap(callback)
    }

    fun setOnAttachmentTap(callback: TCallback<StatusAttachment>?) {
        binding.attachment.setOnAttachmentTap(callback)
    }

    /**
     * Shows the attachment the site made and tells the editor it is bound.
     */
    fun attach(attachment: StatusAttachment) {
        // The progress is turned off but cancel stays visible, so a share already attached can
        // still be removed.
        binding.progress.isVisible = false
        binding.attachmentContainer.isVisible = true
        binding.cancelAttachment.isVisible = true
        binding.attachment.bind(attachment)
        // Fires on every attach, including when the same attachment is attached twice.
        attachmentBoundCallback?.handle(attachment)
    }

    fun showAttachmentProgress() {
        binding.attachmentContainer.isVisible = true
        binding.progress.isVisible = true
        binding.cancelAttachment.isVisible = true
        // Binding null hides the share view and drops any earlier share, so a tap during loading
        // has nothing stale to act on.
        binding.attachment.bind(null)
    }

    fun clearAttachment() {
        binding.progress.isVisible = false
        binding.cancelAttachment.isVisible = false
        binding.attachmentContainer.isVisible = false
        binding.attachment.bind(null)
    }

    fun showTagsProgress() {
        binding.tagsSuggestions.isVisible = true
        binding.tagsSuggestionsDivider.isVisible = true
        binding.tagsSuggestionsProgress.isVisible = true
    }

    /**
     * One row a tag (its name, and its sport when it has one); a tap picks the tag.
     */
    fun displayTagsSuggestions(suggestions: List<SearchTagResult>) {
        binding.tagsSuggestionsProgress.isVisible = false
        // Rows from any earlier search are removed before the new ones are added. An empty list
        // leaves the area visible but with no rows.
        binding.tagsSuggestions.removeAllViews()
        val inflater = LayoutInflater.from(context)
        suggestions.forEach { suggestion ->
            val row = ViewStatusTagSuggestionBinding.inflate(inflater, binding.tagsSuggestions, true)
            row.title.text = suggestion.tagName
            row.subtitle.text = suggestion.sportName
            row.subtitle.isVisible = !suggestion.sportName.isNullOrEmpty()
            // Each row captures its own suggestion, so the callback gets the tag that was tapped.
            row.root.setOnClickListener { tagSuggestionSelectedCallback?.handle(suggestion) }
        }
        binding.tagsSuggestions.isVisible = true
        binding.tagsSuggestionsDivider.isVisible = true
    }

    fun clearTagsSuggestions() {
        binding.tagsSuggestions.removeAllViews()
        binding.tagsSuggestions.isVisible = false
        binding.tagsSuggestionsDivider.isVisible = false
        binding.tagsSuggestionsProgress.isVisible = false
    }
}
