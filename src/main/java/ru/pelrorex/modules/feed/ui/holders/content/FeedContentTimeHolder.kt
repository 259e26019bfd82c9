/*
 * Shows a content time and an optional live label, both at the given sp size. A bind that carries
 * payloads first starts a delayed AutoTransition, so the changes that follow are animated. The
 * live label is visible only for live items, and its colour shows whether the item is active.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemFeedContentTimeBinding
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentTimeAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTimeItem

class FeedContentTimeHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(FeedContentTimeAdapterDelegate.VIEW_TYPE, parent, false)
) {
    private val binding: ItemFeedContentTimeBinding = ItemFeedContentTimeBinding.bind(itemView)

    fun bind(item: FeedContentTimeItem, textSize: Float, payloads: List<Any>) {
        // Any non-empty payload list counts as a partial update; the transition targets only the
        // time and the live label, and it must start before they change so the changes are
        // captured.
        if (payloads.isNotEmpty()) {
            val transition = AutoTransition()
            transition.addTarget(binding.time)
            transition.addTarget(binding.liveLabel)
            TransitionManager.beginDelayedTransition(binding.root, transition)
        }
        binding.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.time.setTextFutureIfPossible(item.time)
        with(binding.liveLabel) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            isVisible = item.isLive
        }
        // The colour is set only for live items: red when active, otherwise text_gray2. A hidden
        // label keeps whatever colour it had.
        if (item.isLive) {
            val color = if (item.isActive) R.color.red else R.color.text_gray2
            binding.liveLabel.setTextColor(ContextCompat.getColor(itemView.context, color))
        }
    }
}
