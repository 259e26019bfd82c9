/*
 * Shows a status's text and attachment and routes their taps. bind picks the brief or full text of
 * a StatusItem and hands the URL and read-more callbacks to that item's spans. Image, attachment
 * and reposted-status taps pass straight to the attachment view. Spans receive the callbacks only
 * during bind, so the setters must be called before bind for a newly bound item to use them.
 */
package ru.pelrorex.modules.statuses.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.pelrorex.modules.statuses.databinding.ViewStatusBodyBinding
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.utils.callbacks.TCallback
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

/**
 * The text of a status (its brief form in lists, with "read more", or the full text on the
 * status's own screen) and what it shares. Links in the text go to the URL callback, "read more"
 * to its own.
 */
class StatusBody @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
     */
    private val binding = ViewStatusBodyBinding.inflate(LayoutInflater.from(context), this, true)

    private var onUrlTap: TCallback<String>? = null
    private var onReadMoreTap: TCallback<Long>? = null

    init {
        binding.text.movementMethod = LinkTouchMovementMethod.getInstance()
    }

    fun setOnUrlTap(callback: TCallback<String>?) {
        onUrlTap = callback
    }

    fun setOnReadMoreTap(callback: TCallback<Long>?) {
        onReadMoreTap = callback
    }

    fun setOnImageTap(callback: TCallback<String>?) {
        binding.attachment.setOnImageTap(callback)
    }

    fun setOnAttachmentTap(callback: TCallback<StatusAttachment>?) {
        binding.attachment.setOnAttachmentTap(callback)
    }

    fun setOnRepostedStatusTap(callback: TCallback<Long>?) {
        binding.attachment.setOnRepostedStatusTap(callback)
    }

    fun bind(item: StatusItem) {
        // Full text is shown when asked for, or when there is no read-more span. For example,
        // isDisplayFullText false with a span present gives brief and briefUrlSpans.
        val full = item.isDisplayFullText || item.readMoreSpan == null
        val text = if (full) item.full else item.brief
        val spans = if (full) item.fullUrlSpans else item.briefUrlSpans
        spans.forEach { it.setOnUrlTapCallback(onUrlTap) }
        // The read-more span gets its callback whichever text is shown.
        item.readMoreSpan?.setOnClickCallback(onReadMoreTap)
        binding.text.isVisible = !text.isNullOrEmpty()
        binding.text.text = text
        binding.text.setTextIsSelectable(item.isAllowTextSelection)
        // Set again because setTextIsSelectable replaces the movement method, which would stop
        // links in the text from responding.
        binding.text.movementMethod = LinkTouchMovementMethod.getInstance()
        binding.attachment.bind(item.attachment, item.repost)
    }
}
