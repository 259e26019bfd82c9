/*
 * Lays out a details item's tags in a FlowLayout, first as one line that ends in a "show more"
 * label once the tags no longer fit the screen width. Tapping that label replaces the line with
 * every tag. Each TagView shares one callback that forwards tag taps to openTag and logo loads to
 * the image loader, handing the returned Glide Target to onLoadImage.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.Target
import com.nex3z.flowlayout.FlowLayout

import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.Tag
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedDetailsTagsAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.details.FeedDetailsTagsItem
import ru.pelrorex.modules.feed.ui.view.TagView
import ru.pelrorex.modules.utils.ui.ViewUtils

class FeedDetailsTagsHolder(
    parent: ViewGroup,
    openTag: (Tag) -> Unit,
    onLoadImage: (Target<Drawable>) -> Unit,
    imageLoader: ImageLoader
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(FeedDetailsTagsAdapterDelegate.VIEW_TYPE, parent, false)
) {
    private val view: FlowLayout = itemView as FlowLayout

    /**
     * A single instance is shared by every TagView this holder creates.
     */
    private val callback: TagView.Callback = object : TagView.Callback {
        override fun handleTagTap(tag: Tag) {
            openTag(tag)
        }

        override fun loadTagLog(url: String, imageView: ImageView) {
            onLoadImage(imageLoader.loadTagLogo(url, imageView))
        }
    }

    // Tags are laid out only once per bound item
    private var boundItem: FeedDetailsTagsItem? = null

    /**
     * Layout happens once per bound item, and later binds of the same item change nothing. With more
     * than one tag, the item's list is sorted in place by weight, highest first.
     */
    fun bind(item: FeedDetailsTagsItem) {
        if (boundItem !== item) {
            boundItem = item
            if (item.tags.size > 1) {
                item.tags.sortByDescending { it.weight }
            }
            buildTagsBrief(item)
        }
    }

    /**
     * Adds tags in order until the next one would no longer fit, then ends the row with the "show
     * more" label instead. For example, with 5 tags, if the tag at index 2 does not fit, the label
     * shows 5 - 2 = 3 and two tags stay visible. Screen width and height are passed straight to
     * measure.
     */
    private fun buildTagsBrief(item: FeedDetailsTagsItem) {
        view.removeAllViews()
        val context = itemView.context
        val root = FrameLayout(context)
        val measureSize = ViewUtils.getScreenSize(context)
        val pushMore = TagView(context)
        for (i in 0 until item.tags.size) {
            val tag = createTagView(item.tags[i])

            // The label is measured inside a temporary FrameLayout and then removed, so it has no
            // parent when it is later added to the flow layout. This reused instance shows the
            // remaining count for the current index.
            root.addView(pushMore)
            pushMore.setText(context.getString(R.string.tags_show_more, item.tags.size - i))
            root.measure(measureSize.x, measureSize.y)
            val moreWidth = root.measuredWidth
            root.removeAllViews()

            tag.measure(measureSize.x, measureSize.y)
            view.measure(measureSize.x, measureSize.y)
            // The check uses the flow layout's width with the tags added so far, plus this tag,
            // plus the label. Reaching the screen width, not only passing it, already stops the
            // loop.
            if (view.measuredWidth + tag.measuredWidth + moreWidth >= measureSize.x) {
                pushMore.setOnClickListener { buildTagsFull(item) }
                val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.addView(pushMore, lp)
                break
            } else {
                view.addView(tag)
            }
        }
    }

    /**
     * Clears the row and adds every tag without a label; it runs only from the "show more" click.
     */
    private fun buildTagsFull(item: FeedDetailsTagsItem) {
        view.removeAllViews()
        for (i in 0 until item.tags.size) {
            val tag = createTagView(item.tags[i])
            view.addView(tag)
        }
    }

    private fun createTagView(tag: Tag): TagView {
        val context = this.view.context
        val retVal = TagView(context)
        retVal.setTag(tag, callback)
        return retVal
    }
}
