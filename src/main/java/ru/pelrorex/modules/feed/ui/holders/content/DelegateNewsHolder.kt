/*
 * Binds one news row: tapping the row passes the item to onItemPress, and the info and title views
 * refresh their text size and then show the item's text. The pinned look (background colour and
 * pin icon) is switched only when the item's pinned flag differs from the one this holder last
 * applied.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemNewsBinding
import ru.pelrorex.modules.feed.ui.items.FeedItem

class DelegateNewsHolder(
    private val binding: ItemNewsBinding,
    private val onItemPress: (FeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts false, so binding an unpinned item to a fresh holder leaves the layout's own
     * background and pin visibility as they are.
     */
    private var pinned: Boolean = false

    fun bind(item: FeedItem) {
        binding.root.setOnClickListener { onItemPress(item) }
        with(binding.info) {
            refreshTextSize()
            setText(item.timeWithCategory)
        }
        with(binding.title) {
            refreshTextSize()
            setText(item.title)
        }
        if (item.pinned != pinned) {
            if (item.pinned) {
                binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray_F5))
                binding.pin.isVisible = true
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                binding.pin.isGone = true
            }
            pinned = item.pinned
        }
    }
}
