/*
 * Draws a 1dp divider under search result rows, but only between consecutive rows of the same kind
 * (tags, users, blogs or blog posts) or before a show-more row. For each visible child, onDraw
 * writes the child's decorated bounds, inset 16dp on both sides, into the shared bounds field. It
 * then compares the view types of this item and the next one, and calls drawDivider, which reads
 * bounds, so bounds must be set before each call.
 */
package ru.pelrorex.modules.core.ui.util.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.adapters.delegates.search.BlogpostsSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.BlogsSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.ShowMoreAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.TagSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.UsersSearchAdapterDelegate
import ru.pelrorex.modules.utils.ui.ViewUtils

class SearchResultsItemDivider(context: Context) : RecyclerView.ItemDecoration() {

    private val paint: Paint
    /**
     * Reused for every child instead of allocating on each pass; drawDivider reads whatever was
     * last written here.
     */
    private val bounds = RectF()
    private val padding16dp = ViewUtils.dpToPx(context, 16)

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = ViewUtils.dpToPx(context, 1).toFloat()
            color = ContextCompat.getColor(context, R.color.gray_F5)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = checkNotNull(parent.adapter)
        // Nothing is drawn when the adapter is empty or no children are laid out.
        if (adapter.itemCount == 0) return
        val layoutManager = checkNotNull(parent.layoutManager)
        val childCount = parent.childCount
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val save = c.save()
            val child = parent.getChildAt(i)
            bounds.set(
                layoutManager.getDecoratedLeft(child) + padding16dp.toFloat(),
                layoutManager.getDecoratedTop(child).toFloat(),
                layoutManager.getDecoratedRight(child) - padding16dp.toFloat(),
                layoutManager.getDecoratedBottom(child).toFloat()
            )
            val adapterPosition = parent.getChildAdapterPosition(child)
            // A child without an adapter position (-1, such as a view being removed) ends the
            // whole pass, so later children get no divider in this frame.
            if (adapterPosition < 0) return
            val type = parent.adapter!!.getItemViewType(adapterPosition)
            var nextType = 0
            // nextType stays 0 unless position + 1 is below itemCount - 1; with 5 items, the child
            // at position 3 checks 4 < 4, which fails, so the last item is never read as the next
            // type.
            if (adapterPosition + 1 < parent.adapter!!.itemCount - 1)
                nextType = parent.adapter!!.getItemViewType(adapterPosition + 1)
            // Each kind gets a line only before the same kind or a show-more row, so no line is
            // drawn where one result group meets another.
            if (type == TagSearchAdapterDelegate.VIEW_TYPE) {
                if (nextType == TagSearchAdapterDelegate.VIEW_TYPE || nextType == ShowMoreAdapterDelegate.VIEW_TYPE) {
                    drawDivider(c)
                }
            }
            if (type == UsersSearchAdapterDelegate.VIEW_TYPE) {
                if (nextType == UsersSearchAdapterDelegate.VIEW_TYPE || nextType == ShowMoreAdapterDelegate.VIEW_TYPE) {
                    drawDivider(c)
                }
            }
            if (type == BlogsSearchAdapterDelegate.VIEW_TYPE) {
                if (nextType == BlogsSearchAdapterDelegate.VIEW_TYPE || nextType == ShowMoreAdapterDelegate.VIEW_TYPE) {
                    drawDivider(c)
                }
            }
            if (type == BlogpostsSearchAdapterDelegate.VIEW_TYPE) {
                if (nextType == BlogpostsSearchAdapterDelegate.VIEW_TYPE || nextType == ShowMoreAdapterDelegate.VIEW_TYPE) {
                    drawDivider(c)
                }
            }
            c.restoreToCount(save)
        }
    }

    private fun drawDivider(canvas: Canvas) {
        // The line runs right to left along the child's bottom edge, between the inset left and
        // right bounds.
        canvas.drawLine(
            bounds.right,
            bounds.bottom,
            bounds.left,
            bounds.bottom,
            paint
        )
    }
}
