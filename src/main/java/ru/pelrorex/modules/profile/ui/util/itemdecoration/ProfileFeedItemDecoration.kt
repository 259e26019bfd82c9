/*
 * Gives each comment in the feed list a half vertical margin below it when the next item is also a
 * comment, and no extra space otherwise.
 */
package ru.pelrorex.modules.profile.ui.util.itemdecoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.items.feed.ProfileFeedCommentItem

/**
 * Spacing of the user's comments in the profile feed: a half margin between two comments that
 * follow each other.
 */
class ProfileFeedItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private val res: Resources = context.resources

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        // A view being removed has no adapter position (negative), so it gets no offset.
        val adapterPosition = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
        val viewType = adapter.getItemViewType(adapterPosition)
        if (viewType != ProfileFeedCommentItem.VIEW_TYPE) return
        // 0 stands for no next item. With comment, comment, post, the first comment gets the gap
        // and the second none, as does a comment at the end.
        val nextViewType = if (adapterPosition + 1 < adapter.itemCount) adapter.getItemViewType(adapterPosition + 1) else 0
        if (nextViewType == viewType) {
            outRect.bottom = res.getDimensionPixelSize(R.dimen.default_margin_ver_half)
        }
    }
}
