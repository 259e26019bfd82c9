package ru.pelrorex.modules.core.ui.holders

import ru.pelrorex.modules.core.databinding.TagFeedItemBinding
import ru.pelrorex.modules.core.ui.items.TagFeedItem

/**
 * Holder of a tag picture in the rotating promo list.
 */
class TagHolder(private val binding: TagFeedItemBinding) : BaseItemHolder<TagFeedItem>(binding.root) {

    override fun bindData(item: TagFeedItem) {
        binding.image.setImageResource(item.imageRes)
    }
}
