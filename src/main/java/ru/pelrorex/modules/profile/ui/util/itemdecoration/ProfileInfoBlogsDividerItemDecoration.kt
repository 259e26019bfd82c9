/*
 * Draws, on top of the list, a 1dp grey line above each visible blog whose previous item is on
 * screen and is also a blog, inset by the default margin on both sides. It adds no offsets, so the
 * line lies over the items.
 */
package ru.pelrorex.modules.profile.ui.util.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem

/**
 * A thin line between two blogs that follow each other, indented like the blog's text.
 */
class ProfileInfoBlogsDividerItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private val defaultMargin = context.resources.getDimensionPixelSize(R.dimen.default_margin)

    /**
     * Reused for each child so drawing allocates no new rectangle; getDecoratedBoundsWithMargins
     * overwrites it every time.
     */
    private val bounds = Rect()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1.dpToPxF(context)
        color = ContextCompat.getColor(context, R.color.grey_D8)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(view)
            if (viewHolder.itemViewType != ProfileInfoBlogItem.VIEW_TYPE) continue
            // Null when no attached holder has the previous position, as for the first item, so no
            // line is drawn there.
            val prevViewType = parent.findViewHolderForAdapterPosition(viewHolder.absoluteAdapterPosition - 1)?.itemViewType
                    ?: 0
            if (prevViewType != ProfileInfoBlogItem.VIEW_TYPE) continue
            parent.getDecoratedBoundsWithMargins(view, bounds)
            // Adding translationY keeps the line on the item while it moves in an animation.
            val top = bounds.top + view.translationY
            c.drawLine((bounds.left + defaultMargin).toFloat(), top, (bounds.right - defaultMargin).toFloat(), top, dividerPaint)
        }
    }
}
