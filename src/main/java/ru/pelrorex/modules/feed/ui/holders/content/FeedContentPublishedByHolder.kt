/*
 * Inflates the layout whose id is the published-by delegate's VIEW_TYPE and whose root is used as
 * an AppCompatTextView; bind sets the text size in sp and then the item's publishedBy text.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentPublishedByAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.FeedContentPublishedByItem

class FeedContentPublishedByHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(FeedContentPublishedByAdapterDelegate.VIEW_TYPE, parent, false)
) {
    /**
     * The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
     */
    fun bind(item: FeedContentPublishedByItem, textSize: Float) = with(itemView as AppCompatTextView) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        setText(item.publishedBy)
    }
}
