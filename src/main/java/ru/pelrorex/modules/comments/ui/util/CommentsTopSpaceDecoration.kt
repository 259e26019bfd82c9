/*
 * Adds spacing to the first adapter position of a comments list, and only there; every later row
 * gets no offset. For example, a first-tier comment at position 0 is pushed down by the space,
 * while a paging row there gets the space below it.
 */
package ru.pelrorex.modules.comments.ui.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.util.extensions.dpToPx

class CommentsTopSpaceDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Computed once at construction, converting 8 dp to pixels for the given context.
     */
    val space = 8.dpToPx(context)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION occurs for views that are not bound to an adapter position, such as during
        // removal, so they get no offset.
        if (position == RecyclerView.NO_POSITION) return

        // Only the first item is offset: comments get space above, anything else below
        when (position) {
            0 -> {
                val adapter = parent.adapter ?: return
                when (adapter.getItemViewType(position)) {
                    CommentItem.COMMENT_FIRST_TIER_VIEW_TYPE,
                    CommentItem.COMMENT_SECOND_TIER_VIEW_TYPE,
                    -> outRect.top = space

                    else -> outRect.bottom = space
                }
            }
        }
    }
}
