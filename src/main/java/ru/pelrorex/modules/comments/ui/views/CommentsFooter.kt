/*
 * Holds a tappable comment counter and a rate view that the host shows or hides; showing it moves
 * the counter pane to the start, and hiding it centres the pane again. The host fills in the
 * count, callbacks and rateable item, and reset returns both parts to their empty state.
 */
package ru.pelrorex.modules.comments.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.pelrorex.modules.comments.databinding.ViewCommentsFooterBinding
import ru.pelrorex.modules.comments.ui.util.CommentsUtils
import ru.pelrorex.modules.core.ui.items.MutableRateableItem
import ru.pelrorex.modules.core.ui.view.RateViewSimpleCallback

/**
 * Footer under a content page with the comment counter and an optional rate view. Without rate the
 * comments pane is centred, with rate it is left-aligned.
 */
class CommentsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCommentsFooterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // In the layout editor hideRate is skipped, so the preview keeps the rate view as the XML
        // lays it out.
        if (!isInEditMode) {
            hideRate()
        }
    }

    fun switchVisibility(visible: Boolean) {
        isVisible = visible
    }

    fun setCommentsCount(count: Int, isHot: Boolean, commentsDisabled: Boolean = false) {
        // The empty prefix leaves only the count; comments that are disabled draw it gray.
        binding.commentsCount.text = CommentsUtils.makeTextWithCommentCount(context, "", count, isHot, gray = commentsDisabled)
    }

    fun setShowCommentsCallback(callback: () -> Unit) {
        binding.commentsPane.setOnClickListener { callback() }
    }

    /**
     * While disabled, the pane does not pass taps to the callback set above.
     */
    fun setShowCommentsEnabled(enabled: Boolean) {
        binding.commentsPane.isEnabled = enabled
    }

    fun setRateableItem(item: MutableRateableItem) {
        binding.rateView.itemToRate = item
        binding.rateView.setRate(item.rate)
    }

    fun setRateCallback(callback: RateViewSimpleCallback) {
        binding.rateView.setRateCallback(callback)
    }

    fun showRate() {
        binding.rateView.isVisible = true
        binding.commentsPane.gravity = Gravity.START
    }

    fun hideRate() {
        binding.rateView.isVisible = false
        binding.commentsPane.gravity = Gravity.CENTER
        // Asks for a fresh layout after the pane's gravity changes.
        requestLayout()
    }

    /**
     * The counter goes back to a plain "0" and the rate view is hidden again.
     */
    fun reset() {
        binding.commentsCount.text = 0.toString()
        hideRate()
    }
}
