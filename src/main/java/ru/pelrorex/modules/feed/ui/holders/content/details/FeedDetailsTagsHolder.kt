/*
 * Fills a FlowLayout with one tag view per tag, first in a brief form and then, on request, with
 * every tag. In the brief form, each tag is measured against the screen width alongside a "more"
 * tag, and tapping that "more" tag rebuilds the layout with all tags. bindData puts main tags
 * first and rebuilds only when a different item instance arrives. setLoadImageCallback must be
 * called before binding, because each tag view is created with that callback forced non-null.
 * setOnTagTap may stay null, and both setters return the holder for chaining.
 */
package ru.pelrorex.modules.feed.ui.holders.content.details

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.nex3z.flowlayout.FlowLayout

import ru.pelrorex.modules.core.ui.holders.SimpleItemHolder
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.Tag
import ru.pelrorex.modules.feed.ui.items.content.details.FeedDetailsTagsItem
import ru.pelrorex.modules.feed.ui.view.TagView
import ru.pelrorex.modules.utils.ui.ViewUtils

class FeedDetailsTagsHolder(itemView: View) : SimpleItemHolder<FlowLayout, FeedDetailsTagsItem>(itemView) {
    private var loadImageCallback: ((String, ImageView) -> Unit)? = null
    private var onTagTap: ((Tag) -> Unit)? = null
    /**
     * The item whose tags are built; a later bindData of another item builds its tags again.
     */
    private var boundItem: FeedDetailsTagsItem? = null

    // определем сколько элементов может уместиться на экране. Если вместилось не все,
    // то последним добавляем "еще", по нажатию на который показываются все теги.
    private fun buildTagsBrief(item: FeedDetailsTagsItem) {
        view.removeAllViews()
        val context = this.itemView.context
        val parentView = FrameLayout(context)
        val screen = ViewUtils.getScreenSize(context)
        val moreTag = TagView(this.itemView.context)
        item.tags.forEachIndexed { index, tag ->
            val tagView = createTagView(tag)
            // The "more" tag is measured alone in a throwaway FrameLayout, labelled with the
            // number of tags not yet placed (5 tags at index 2 gives 3). It is then removed so the
            // same view can be added to the layout later.
            parentView.addView(moreTag)
            moreTag.setText(context.getString(R.string.tags_show_more, item.tags.size - index))
            parentView.measure(screen.x, screen.y)
            val parentWidth = parentView.measuredWidth
            parentView.removeAllViews()

            tagView.measure(screen.x, screen.y)
            view.measure(screen.x, screen.y)

            // The row's current width plus this tag plus the "more" tag reaching the screen width
            // stops placement at this tag.
            if (view.measuredWidth + tagView.measuredWidth + parentWidth >= screen.x) {
                moreTag.setOnClickListener {
                    buildTagsFull(item)
                }
                view.addView(moreTag, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // Returning here leaves this tag and all later ones out until "more" is tapped.
                return
            } else {
                view.addView(tagView)
            }
        }
    }

    /**
     * Runs only from the "more" tag's listener and places every tag without measuring.
     */
    private fun buildTagsFull(item: FeedDetailsTagsItem) {
        view.removeAllViews()
        item.tags.forEach {
            view.addView(createTagView(it))
        }
    }

    private fun createTagView(tag: Tag): TagView {
        return TagView(view.context).apply { setTag(tag, loadImageCallback!!, onTagTap) }
    }

    override fun bindData(item: FeedDetailsTagsItem) {
        // The identity check means rebinding the same instance keeps whatever is shown, including
        // an expanded full list.
        if (boundItem !== item) {
            boundItem = item
            // sortByDescending on the Boolean moves main tags to the front in place, keeping the
            // order of the rest because the sort is stable.
            if (item.tags.size > 1) item.tags.sortByDescending { it.isMain }
            buildTagsBrief(item)
        }
    }

    fun setLoadImageCallback(loadImageCallback: ((String, ImageView) -> Unit)?): FeedDetailsTagsHolder {
        this.loadImageCallback = loadImageCallback
        return this
    }

    fun setOnTagTap(onTagTap: ((Tag) -> Unit)?): FeedDetailsTagsHolder {
        this.onTagTap = onTagTap
        return this
    }
}
