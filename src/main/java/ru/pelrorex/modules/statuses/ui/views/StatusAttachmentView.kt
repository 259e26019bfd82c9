/*
 * bind stores the share and the repost and sets the visibility of each part from them. The click
 * listeners are set once in init and read those stored values at tap time, so they act on the last
 * bound data. A repost and a share can be shown together when both are passed.
 */
package ru.pelrorex.modules.statuses.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import ru.pelrorex.modules.statuses.databinding.ViewStatusAttachmentBinding
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.entities.StatusRepost
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * What a status shares, under its text: the status it reposts (its author; a tap opens it), or a
 * page or a picture (a tap opens the page, or the picture full size). Hidden when there is
 * nothing.
 */
class StatusAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStatusAttachmentBinding.inflate(LayoutInflater.from(context), this, true)

    private var attachment: StatusAttachment? = null
    private var repost: StatusRepost? = null

    private var onImageTap: TCallback<String>? = null
    private var onAttachmentTap: TCallback<StatusAttachment>? = null
    private var onRepostedStatusTap: TCallback<Long>? = null

    init {
        binding.imageContainer.setOnClickListener {
            // A tap before any bind, or after binding null, does nothing.
            val attachment = attachment ?: return@setOnClickListener
            val image = attachment.imageUrl
            // An image share with a full address opens that picture; an image share without one,
            // and any page or video, goes to the attachment callback.
            if (attachment.isImage && image != null) onImageTap?.handle(image) else onAttachmentTap?.handle(attachment)
        }
        binding.text.setOnClickListener { attachment?.let { onAttachmentTap?.handle(it) } }
        binding.repostedAuthor.setOnClickListener { repost?.let { onRepostedStatusTap?.handle(it.id) } }
        binding.repostedText.setOnClickListener { repost?.let { onRepostedStatusTap?.handle(it.id) } }
    }

    fun setOnImageTap(callback: TCallback<String>?) {
        onImageTap = callback
    }

    fun setOnAttachmentTap(callback: TCallback<StatusAttachment>?) {
        onAttachmentTap = callback
    }

    fun setOnRepostedStatusTap(callback: TCallback<Long>?) {
        onRepostedStatusTap = callback
    }

    fun bind(attachment: StatusAttachment?, repost: StatusRepost? = null) {
        this.attachment = attachment
        this.repost = repost
        // For example, bind(null, null) hides the whole view, and a repost alone shows only the
        // author and repost text.
        isVisible = attachment != null || repost != null

        binding.repostedAuthor.isVisible = repost != null
        binding.repostedText.isVisible = repost != null
        binding.repostedAuthor.text = repost?.authorName

        binding.text.isVisible = attachment != null && !attachment.isImage
        // Nulls are dropped before joining: title and site give two lines, either alone gives one,
        // and neither gives empty text.
        binding.text.text = listOfNotNull(attachment?.title, attachment?.site).joinToString("\n")

        // The thumbnail is preferred for display; the full picture is loaded only when there is no
        // thumbnail.
        val image = attachment?.thumbUrl ?: attachment?.imageUrl
        binding.imageContainer.isVisible = image != null
        binding.playIcon.isVisible = attachment?.isVideo == true
        binding.videoShading.isVisible = attachment?.isVideo == true
        if (image != null) {
            Glide.with(binding.image).load(image).into(binding.image)
        } else {
            // Clearing cancels any load still running for a reused view, so an older picture
            // cannot appear in a view that now has none.
            Glide.with(binding.image).clear(binding.image)
        }
    }
}
