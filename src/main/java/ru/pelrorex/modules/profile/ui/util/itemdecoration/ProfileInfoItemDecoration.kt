/*
 * Spaces and divides profile info rows by the view types next to each row. getItemOffsets reads
 * neighbouring view types from the adapter to add a half vertical gap between consecutive
 * best-post rows, a top margin before a run of small bio rows, and half a margin on each side
 * where a small bio row meets a big one. onDrawOver draws a grey line, inset by the default
 * margin, at the top of each such big row, so it sits in the middle of that combined gap.
 */
package ru.pelrorex.modules.profile.ui.util.itemdecoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBestPostItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioBigItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioSmallItem

class ProfileInfoItemDecoration(
        private val context: Context
) : RecyclerView.ItemDecoration() {

    private val res: Resources = context.resources

    private val defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin)

    /**
     * Both rectangles are reused for every child in onDrawOver, so drawing creates no new objects.
     */
    private val boundsInt = Rect()
    private val bounds = RectF()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        strokeWidth = 1.dpToPxF(context)
        color = ContextCompat.getColor(context, R.color.grey_D8)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(view)
            val viewType = viewHolder.itemViewType
            // The previous row is looked up only among laid-out holders, and if it is absent or
            // the row is first, 0 is used and no divider is drawn.
            val prevViewType = parent.findViewHolderForAdapterPosition(viewHolder.absoluteAdapterPosition - 1)?.itemViewType
                    ?: 0
            parent.getDecoratedBoundsWithMargins(view, boundsInt)
            bounds.set(boundsInt)

            // Shifting by translationY keeps the line with the row while an animation moves it.
            bounds.offset(0f, view.translationY)

            if (viewType == ProfileInfoBioBigItem.VIEW_TYPE && prevViewType == ProfileInfoBioSmallItem.VIEW_TYPE) {
                bounds.inset(defaultMargin.toFloat(), 0f)
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, dividerPaint)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        // A view being removed can report NO_POSITION (-1), and such a view gets no offsets.
        val adapterPosition = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
        val viewType = adapter.getItemViewType(adapterPosition)
        val nextViewType = if (adapterPosition + 1 < adapter.itemCount) adapter.getItemViewType(adapterPosition + 1) else 0
        val prevViewType = if (adapterPosition > 0) adapter.getItemViewType(adapterPosition - 1) else 0

        when (viewType) {
            ProfileInfoBestPostItem.VIEW_TYPE -> {
                if (nextViewType == viewType) {
                    outRect.bottom = res.getDimensionPixelSize(R.dimen.default_margin_ver_half)
                }
            }

            ProfileInfoBioBigItem.VIEW_TYPE -> {
                if (prevViewType == ProfileInfoBioSmallItem.VIEW_TYPE) {
                    outRect.top = defaultMargin / 2
                }
            }

            ProfileInfoBioSmallItem.VIEW_TYPE -> {
                // Only the first small bio row in a run gets the top margin, so three in a row
                // leave a gap above the first one alone.
                if (prevViewType != viewType) {
                    outRect.top = defaultMargin
                }
                if (nextViewType == ProfileInfoBioBigItem.VIEW_TYPE) {
                    outRect.bottom = defaultMargin / 2
                }
            }
        }
    }
}
