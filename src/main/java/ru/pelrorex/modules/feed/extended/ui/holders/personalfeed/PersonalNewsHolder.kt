/*
 * Binds a personal-feed news row: a social image sized to the source's aspect ratio, the time, an
 * HTML-unescaped title with an optional content flag, a comment count and a "fire" icon. Each bind
 * first clears any pending load and the old drawable, then sizes the image view before starting a
 * new load. The optional onLoadImage callback receives the load target so the caller can keep
 * track of it.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.personalfeed

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.databinding.ItemPersonalNewsBinding
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.feed_extended.R
import org.jsoup.parser.Parser

class PersonalNewsHolder(
        private val binding: ItemPersonalNewsBinding,
        private val imageLoader: ImageLoader,
        private val onLoadImage: ((Target<Drawable>) -> Unit)? = null
) : BaseItemHolder<FeedItem>(binding.root) {

    override fun bindData(item: FeedItem) = with(binding) {
        val feed = item.feed
        // Clearing before the new load keeps a slow request for a previous item from landing in
        // this recycled view.
        imageLoader.clear(image)
        val socialImage = item.feed.socialImage
        val layoutParams = image.layoutParams
        image.setImageDrawable(null)
        if (socialImage != null && socialImage.link.isNotEmpty()) {
            if (socialImage.height > 0 && socialImage.width > 0) {
                // Scales the source height to the row width, e.g. a 600x300 image in a 1080-px row
                // gives 300*1080/600 = 540 px; integer division rounds down.
                val height = socialImage.height * itemView.width / socialImage.width
                // A zero result, such as when the row has not been measured yet and its width is
                // 0, falls back to WRAP_CONTENT.
                layoutParams.height = if ((height > 0)) height else ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            image.layoutParams = layoutParams
            val target = imageLoader.load(socialImage.link, image, R.drawable.img_placeholder)
            onLoadImage?.invoke(target)
        } else {
            // Height 0 collapses the image area when there is no image link.
            layoutParams.height = 0
            image.layoutParams = layoutParams
        }
        time.setTextFutureIfPossible(item.time)

        if (FeedHelper.contentOptionAvailable(feed.contentOption)) {
            val title = FeedHelper.makeContentFlag(feed.contentOption!!)
                    .append(" ")
                    .append(Parser.unescapeEntities(feed.title, true))
            binding.title.text = title
        } else {
            binding.title.text = Parser.unescapeEntities(feed.title, true)
        }

        // The count is shown as text through the same helper used for the time.
        rateCount.setTextFutureIfPossible(feed.commentCountIfEnabled.toString())
        binding.fire.setImageResource(FeedHelper.getFireImageResource(feed))
    }
}
