/*
 * Shows an item's source text in a text view at the given sp size. A top margin is added when the
 * item asks for it, and the source URL span, if present, sends taps to onUrlTap.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.util.extensions.setTextFutureIfPossible
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentSourceAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.FeedContentSourceItem
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

class FeedContentSourceHolder(parent: ViewGroup, private val onUrlTap: (String) -> Unit) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(FeedContentSourceAdapterDelegate.VIEW_TYPE, parent, false)
) {
    fun bind(item: FeedContentSourceItem, textSize: Float) = with(itemView as AppCompatTextView) {
        // Set on every bind so that spans in the source text receive touches.
        movementMethod = LinkTouchMovementMethod.getInstance()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        if (item.needTopPadding) {
            (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = itemView.resources.getDimensionPixelSize(R.dimen.default_margin_top)
                requestLayout()
            }
        }
        // With no URL span, no tap callback is attached.
        item.sourceUrlSpan?.setOnUrlTapCallback(onUrlTap)
        setTextFutureIfPossible(item.source)
    }
}
