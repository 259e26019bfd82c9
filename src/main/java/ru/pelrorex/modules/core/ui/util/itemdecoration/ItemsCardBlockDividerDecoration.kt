/*
 * Draws a horizontal line along the bottom edge of RecyclerView children, on top of their content.
 * A line is drawn wherever the subclass's needToDrawDivider accepts the pair of the child's view
 * type and the next adapter item's view type. The colour defaults to the gray_F5 resource, and the
 * stroke width is passed through ViewUtils.dpToPx.
 */
package ru.pelrorex.modules.core.ui.util.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.ui.ViewUtils

abstract class ItemsCardBlockDividerDecoration @JvmOverloads constructor(
    context: Context,
    color: Int = ContextCompat.getColor(context, R.color.gray_F5),
    strokeWidth: Float = 1f
) : RecyclerView.ItemDecoration() {
    private val bounds = RectF()
    private val paint: Paint

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.strokeWidth = ViewUtils.dpToPx(context, strokeWidth).toFloat()
        paint.color = color
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        if (adapter.itemCount == 0) {
            return
        }

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val component = parent.getChildAt(i)
            bounds.set(component.left.toFloat(), (component.top + component.translationY), component.right.toFloat(), (component.bottom + component.translationY))

            val adapterPosition = parent.getChildAdapterPosition(component)

            // The loop stops at the first child with no adapter position, so children after it get
            // no divider in this pass either.
            if (adapterPosition < 0) {
                break
            }

            val viewType = adapter.getItemViewType(adapterPosition)
            // The last adapter item is paired with view type 0, so needToDrawDivider also decides
            // whether it gets a bottom line.
            val nextViewType = if (adapterPosition + 1 < adapter.itemCount) {
                adapter.getItemViewType(adapterPosition + 1)
            } else {
                0
            }

            if (needToDrawDivider(viewType, nextViewType)) {
                val right = bounds.right
                val bottom = bounds.bottom
                var translucent = false

                // A faded child's divider is drawn through an alpha layer limited to the child's
                // translated bounds, so it fades along with the child.
                if (component.alpha < 1f) {
                    translucent = true
                    c.saveLayerAlpha(bounds, (component.alpha * 255).toInt())
                }

                // The line runs from right to left at the child's bottom edge, translation
                // included.
                c.drawLine(right, bottom, bounds.left, bottom, paint)

                if (translucent) {
                    c.restore()
                }
            }
        }
    }

    abstract fun needToDrawDivider(viewType: Int, nextViewType: Int): Boolean

}
