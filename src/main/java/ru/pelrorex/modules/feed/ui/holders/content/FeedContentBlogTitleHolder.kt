/*
 * Shows a blog title in a text view at the given sp size. When the item allows it, the title's
 * touchable span is made tappable, and a tap reports the item's blog id and blog name.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.feed.ui.items.content.FeedContentBlogTitleItem
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

class FeedContentBlogTitleHolder(itemView: View, private val onBlogTitleTap: (blogId: Long, blogName: String) -> Unit): RecyclerView.ViewHolder(itemView) {

    fun bind(item: FeedContentBlogTitleItem, textSize: Float) = with(itemView as AppCompatTextView) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        val spanState = item.touchableSpan
        // When the item is not clickable or has no span, the movement method is set to null, so a
        // reused view does not keep the previous item's link handling.
        if (item.isClickable && spanState != null) {
            movementMethod = LinkTouchMovementMethod.getInstance()
            spanState.setOnTouchCallback {
                onBlogTitleTap(item.blogId, item.blogName)
            }
        } else {
            movementMethod = null
        }
        setText(item.displayedBlogTitle)
    }
}
