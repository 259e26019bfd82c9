/*
 * Binds a personal-feed article row: time, a title with an optional content flag, a blog name and
 * avatar for blog posts, an optional image, and a rate/comment panel. Callers attach callbacks
 * through chainable setters before or after binding. The Callback is read each time it is needed,
 * so one set after bindData still handles header clicks. Whether the image loads depends on
 * UIPreferences.showImages at bind time.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.personalfeed

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.databinding.ItemPersonalArticleBinding
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.utils.callbacks.TCallback

class PersonalArticleHolder(
        private val binding: ItemPersonalArticleBinding,
        private val uiPrefs: UIPreferences
) : BaseItemHolder<FeedItem>(binding.root) {

    /**
     * Content options whose rusname contains this string, ignoring case, get no title flag.
     */
    private val tribunaTag: String = itemView.resources.getString(R.string.tribune_tag)
    /**
     * Null until setCallback; while null, blog avatars are not loaded and header clicks do
     * nothing.
     */
    private var callback: Callback? = null
    private var item: FeedItem? = null

    override fun bindData(item: FeedItem) = with(binding) {
        this@PersonalArticleHolder.item = item

        val feed = item.feed
        time.setTextFutureIfPossible(item.time)
        if (needToAddTag(feed)) {
            val title = FeedHelper.makeContentFlag(feed.contentOption!!)
                    .append(" ")
                    .append(feed.title)
            binding.title.text = title
        } else {
            binding.title.text = feed.title
        }
        // For other doc types the name and avatar are cleared so a recycled view does not keep an
        // earlier blog's data.
        if (item.docType == DocType.BLOG_POST) {
            binding.name.text = item.blogTitle
            if (callback != null) {
                callback!!.loadBlogImage(binding.avatar, feed.blogAvatar)
            }
        } else {
            binding.name.text = null
            binding.avatar.setImageDrawable(null)
        }
        if (uiPrefs.showImages()) {
            bindImage(item)
        } else {
            unbindImage()
        }
        binding.rateInfoPanel.setItem(item)
        binding.rateInfoPanel.hideRepostButton()
        // The listener captures this bind's item and feed, so a click reports the blog of the row
        // as last bound.
        binding.header.setOnClickListener { v ->
            if (callback == null) return@setOnClickListener
            if (item.docType == DocType.BLOG_POST) {
                callback!!.onHeaderClicked(feed.blogId, feed.blogName)
            }
        }
    }

    /**
     * True only when contentOption is non-null, its rusname is non-empty and lacks tribunaTag, and
     * its colorCode is non-empty; a null contentOption gives false, so the !! in bindData runs
     * only on a non-null value.
     */
    private fun needToAddTag(feed: Feed): Boolean {
        return feed.contentOption?.rusname?.isNotEmpty() == true && feed.contentOption?.rusname?.contains(tribunaTag, true) == false && feed.contentOption?.colorCode?.isNotEmpty() == true
    }

    private fun bindImage(item: FeedItem) = with(binding) {
        // An empty image string hides the view rather than leaving the previous image visible.
        if (item.image.isNotEmpty()) {
            image.visibility = View.VISIBLE
            GlideApp.with(itemView.context)
                    .load(item.image)
                    .centerCrop()
                    .placeholder(R.drawable.img_placeholder)
                    .into(image)
        } else {
            image.visibility = View.GONE
        }
    }

    /**
     * Only swaps in the placeholder; the view's visibility stays as the last bind left it.
     */
    private fun unbindImage() = with(binding) {
        val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.img_placeholder)
        image.setImageDrawable(drawable)
    }

    /**
     * These setters return the holder so several can be chained right after construction.
     */
    fun setOnCommentsCounterTap(callback: TCallback<RateInfoPanel.RateInfoItem>?): PersonalArticleHolder {
        binding.rateInfoPanel.setOnCommentsCounterTap(callback)
        return this
    }

    fun setRateCallback(callback: RateView.RateCallback): PersonalArticleHolder {
        binding.rateInfoPanel.setRateCallback(callback)
        return this
    }

    fun setCallback(callback: Callback): PersonalArticleHolder {
        this.callback = callback
        return this
    }

    interface Callback {
        fun loadBlogImage(view: ImageView?, url: String?)
        fun onHeaderClicked(blogId: Long, blogName: String?)
    }
}
