/*
 * Inflates the layout whose id is the authors delegate's VIEW_TYPE and whose root is used as an
 * AppCompatTextView; bind sets the text size in sp and then the item's authors group.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentAuthorsAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.FeedContentAuthorsItem

class FeedContentAuthorsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(FeedContentAuthorsAdapterDelegate.VIEW_TYPE, parent, false)
) {
    /**
     * The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
     */
    fun bind(item: FeedContentAuthorsItem, textSize: Float) = with(itemView as AppCompatTextView) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        setText(item.authorsGroup)
    }
}
