/*
 * Binds a FeedItem's title and time/category text to a news row. The optional tap callback is set
 * again on each bind so it receives the current item.
 */
package ru.pelrorex.modules.feed.ui.holders

import android.view.View

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.databinding.ItemNewsBinding
import ru.pelrorex.modules.feed.ui.items.FeedItem

class NewsHolder(
    itemView: View,
    private val onItemTap: ((FeedItem) -> Unit)? = null,
) : BaseItemHolder<FeedItem>(itemView) {

    private val binding = ItemNewsBinding.bind(itemView)

    override fun bindData(item: FeedItem) {
        // When onItemTap is null, no click listener is attached.
        onItemTap?.let { handler -> itemView.setOnClickListener { handler(item) } }

        binding.info.refreshTextSize()
        binding.info.setTextFutureIfPossible(item.timeWithCategory)

        binding.title.refreshTextSize()
        binding.title.text = item.title
    }
}
