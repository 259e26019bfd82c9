/*
 * Builds a status from header, body and footer views, exposes each of them, and forwards every
 * callback setter to the part that handles it. bind passes the same StatusItem to all three.
 */
package ru.pelrorex.modules.statuses.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.ui.view.RepostButtonView
import ru.pelrorex.modules.statuses.databinding.ViewStatusBinding
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * One status: its header (author, time, "add to friends"), its body (text and what it shares) and
 * its footer (rating, comments, repost).
 */
class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStatusBinding.inflate(LayoutInflater.from(context), this, true)

    val header: StatusHeader get() = binding.statusHeader
    val body: StatusBody get() = binding.statusBody
    val footer: RateInfoPanel get() = binding.statusFooter

    /**
     * Reaches text links only at the body's next bind, since the body hands callbacks to its spans
     * only then; the same holds for the read-more setter.
     */
    fun setOnUrlTap(callback: TCallback<String>?) = body.setOnUrlTap(callback)

    fun setOnUserTap(callback: TCallback<Long>?) = header.setOnUserTap(callback)

    fun setOnImageTap(callback: TCallback<String>?) = body.setOnImageTap(callback)

    fun setOnReadMoreTap(callback: TCallback<Long>?) = body.setOnReadMoreTap(callback)

    fun setOnAttachmentTap(callback: TCallback<StatusAttachment>?) = body.setOnAttachmentTap(callback)

    fun setOnRepostedStatusTap(callback: TCallback<Long>?) = body.setOnRepostedStatusTap(callback)

    /**
     * Passed through the header to its options view, which calls it only when the add button is
     * tapped and a callback is set.
     */
    fun setSubscribeCallback(callback: StatusHeaderOptionsView.SubscribeCallback?) = header.setSubscribeCallback(callback)

    fun setOnCommentsTap(callback: TCallback<RateInfoPanel.RateInfoItem>?) = footer.setOnCommentsCounterTap(callback)

    fun setRateCallback(callback: RateView.RateCallback?) = footer.setRateCallback(callback)

    fun setRepostCallback(callback: RepostButtonView.RepostCallback?) = footer.setRepostCallback(callback)

    /**
     * Call the setters first: the body reads its URL and read-more callbacks here, while header
     * taps read theirs at tap time.
     */
    fun bind(item: StatusItem) {
        header.bind(item)
        body.bind(item)
        // The footer takes the whole item through setItem rather than a bind method.
        footer.setItem(item)
    }
}
