/*
 * Puts a half vertical margin above the first blog of each run of consecutive blogs and below the
 * last one, so a run stands apart from its neighbours.
 */
package ru.pelrorex.modules.profile.ui.util.itemdecoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem

/**
 * Spacing of the blog lists on the profile info: a half margin above the first blog of a list and
 * below its last one.
 */
class ProfileInfoBlogsItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private val res: Resources = context.resources

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val adapterPosition = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
        val viewType = adapter.getItemViewType(adapterPosition)
        if (viewType != ProfileInfoBlogItem.VIEW_TYPE) return
        val nextViewType = if (adapterPosition + 1 < adapter.itemCount) adapter.getItemViewType(adapterPosition + 1) else 0
        // Neighbours outside the list count as 0, so a blog at either end of the adapter is
        // treated as the edge of its run.
        val prevViewType = if (adapterPosition > 0) adapter.getItemViewType(adapterPosition - 1) else 0
        val halfMargin = res.getDimensionPixelSize(R.dimen.default_margin_ver_half)
        // A run of one blog gets both margins. With header, blog, blog, footer, the first blog
        // gets the top margin and the second the bottom one.
        if (prevViewType != viewType) outRect.top = halfMargin
        if (nextViewType != viewType) outRect.bottom = halfMargin
    }
}
