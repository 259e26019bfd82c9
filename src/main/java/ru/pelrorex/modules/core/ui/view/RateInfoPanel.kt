/*
 * Inflates its layout into itself and looks up the rate view, repost button and comments counter
 * once. setItem pushes one item's rate, loading flag, repost target and comments text into them
 * and keeps the item. Rate and repost callbacks go straight to the child views. The comments tap
 * is handled here and passed on with the item last given to setItem.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.MutableRateableItem
import ru.pelrorex.modules.core.ui.items.RepostableItem
import ru.pelrorex.modules.utils.callbacks.TCallback

/**
 * Footer of a post or status: its rating, the repost button and the comments counter.
 */
class RateInfoPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * What the panel shows: something rateable and repostable with a comments count.
     */
    interface RateInfoItem : MutableRateableItem, RepostableItem {
        val commentsCountSequence: CharSequence
    }

    private val repostButton: RepostButtonView
    private val rateView: RateView
    private val commentsCount: TextView
    private var item: RateInfoItem? = null
    private var onCommentsCounterTap: TCallback<RateInfoItem>? = null

    init {
        View.inflate(context, R.layout.view_rate_info_panel, this)
        // The !! makes construction fail at once if the layout lacks any of these ids.
        repostButton = findViewById(R.id.repost_button)!!
        rateView = findViewById(R.id.rate_view)!!
        commentsCount = findViewById(R.id.comments_count)!!
        commentsCount.setOnClickListener {
            // A tap before any setItem call, or with no callback set, does nothing.
            val current = item ?: return@setOnClickListener
            onCommentsCounterTap?.handle(current)
        }
    }

    fun setItem(item: RateInfoItem) {
        this.item = item
        rateView.itemToRate = item
        rateView.setRate(item.rate)
        rateView.setLoading(item.rateInProgress)
        repostButton.setItemToRepost(item)
        commentsCount.text = item.commentsCountSequence
    }

    fun hideRepostButton() {
        // isVisible false sets GONE, so the button also gives up its space in the row.
        repostButton.isVisible = false
    }

    fun setOnCommentsCounterTap(callback: TCallback<RateInfoItem>?) {
        onCommentsCounterTap = callback
    }

    fun setRateCallback(callback: RateView.RateCallback?) {
        rateView.setRateCallback(callback)
    }

    fun setRepostCallback(callback: RepostButtonView.RepostCallback?) {
        repostButton.setCallback(callback)
    }
}
