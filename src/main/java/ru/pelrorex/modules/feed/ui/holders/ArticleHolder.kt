/*
 * Binds a FeedItem to an article row: info text, title, optional image and divider. The optional
 * onItemTap and onLoadImage callbacks are reached from bindData. onLoadImage comes from the
 * constructor or from setOnLoadImageListener and receives the Glide target of each image load.
 */
package ru.pelrorex.modules.feed.ui.holders

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.request.target.Target

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemArticleBinding
import ru.pelrorex.modules.feed.ui.items.FeedItem

class ArticleHolder(
    itemView: View,
    private val uiPrefs: UIPreferences,
    private val imageLoader: ImageLoader,
    private val onItemTap: ((FeedItem) -> Unit)? = null,
    private var onLoadImage: ((Target<Drawable>) -> Unit)? = null,
) : BaseItemHolder<FeedItem>(itemView) {

    private val binding = ItemArticleBinding.bind(itemView)

    override fun bindData(item: FeedItem) {
        // The listener is set again on each bind so it captures the current item. When onItemTap
        // is null, no listener is set.
        onItemTap?.let { handler -> itemView.setOnClickListener { handler(item) } }

        binding.info.refreshTextSize()
        binding.info.setTextFutureIfPossible(item.timeWithCategory)

        binding.title.refreshTextSize()
        binding.title.text = item.title

        updateFooterVisibility(item)

        // When images are off, the placeholder is shown so a recycled row does not keep an earlier
        // item's picture.
        if (uiPrefs.showImages()) {
            val target = imageLoader.load(item.image, binding.image, R.drawable.img_placeholder)
            onLoadImage?.invoke(target)
        } else {
            unbindImage()
        }

        binding.divider.isVisible = item.showDivider
    }

    /**
     * Calling this with no argument clears the listener.
     */
    fun setOnLoadImageListener(onLoadImage: ((Target<Drawable>) -> Unit)? = null) {
        this.onLoadImage = onLoadImage
    }

    private fun updateFooterVisibility(item: FeedItem) {
        // An empty timeWithCategory hides the info line entirely.
        binding.info.isVisible = item.timeWithCategory.isNotEmpty()
    }

    private fun unbindImage() {
        binding.image.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.img_placeholder))
    }
}
