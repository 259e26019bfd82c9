/*
 * Binds a FeedItem to a video row: a thumbnail through ImageLoader plus footer title and info. The
 * click listener is installed once in init and reads the item field. A tap before the first
 * bindData would hit an uninitialized lateinit.
 */
package ru.pelrorex.modules.feed.ui.holders

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.isGone

import com.bumptech.glide.request.target.Target

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemFeedVideoBinding
import ru.pelrorex.modules.feed.ui.items.FeedItem

class FeedVideoHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val onLoadImage: ((Target<Drawable>) -> Unit)? = null,
    private val onItemTap: ((FeedItem) -> Unit)? = null,
) : BaseItemHolder<FeedItem>(itemView) {

    /**
     * Holds the latest bound item for the click listener set up in init.
     */
    private lateinit var item: FeedItem

    private val binding = ItemFeedVideoBinding.bind(itemView)

    init {
        onItemTap?.let { handler ->
            binding.root.setOnClickListener { handler(item) }
        }

        // Footer backgrounds are cleared once per holder, not on every bind.
        binding.footer.background.isGone = true

        binding.footer.root.background = null
    }

    override fun bindData(item: FeedItem) {
        this.item = item

        // Unlike ArticleHolder, the image loads here without checking any image preference.
        val target = imageLoader.load(item.image, binding.thumbnail, R.drawable.img_placeholder)
        onLoadImage?.invoke(target)

        binding.footer.title.text = item.title

        binding.footer.info.text = item.timeWithCategory
    }
}
