/*
 * Paints a white card, with a drop shadow when showShadow is true, behind each RecyclerView child
 * whose view type a subclass marks as part of a block, so runs of such items read as one card. For
 * each child, onDraw looks at the holders at adapter positions one above and one below. From them
 * it picks the shape: all four corners rounded, only the top pair, only the bottom pair, or a
 * plain rectangle. Both path builders reuse a single Path, so each returned path must be drawn
 * before the next call.
 */
package ru.pelrorex.modules.core.ui.util.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.ui.ViewUtils

abstract class ItemsCardBlockDecoration @JvmOverloads constructor(context: Context, showShadow: Boolean = true) : RecyclerView.ItemDecoration() {
    private val bounds = RectF()
    private val boundsTmp = RectF()
    private val fillPath = Path()

    /**
     * Radius used for both x and y of every rounded corner: 5 passed through ViewUtils.dpToPx.
     */
    private var cornerRadius: Float = ViewUtils.dpToPx(context, 5).toFloat()

    private val shadow: Paint

    init {
        // One paint fills every card in white, and the shadow layer (blur 5, offset 1 right and 5
        // down) is attached only when showShadow is true.
        shadow = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            if (showShadow) {
                setShadowLayer(5f, 1f, 5f, ContextCompat.getColor(context, R.color.search_results_shadow))
            }
            color = Color.WHITE
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        for (i in 0 until count) {
            // Matched by restoreToCount below, which unwinds this save together with anything
            // saved after it.
            val restoreCount = c.save()
            val component = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(component)
            val viewType = holder.itemViewType

            bounds.set(component.left.toFloat(),
                    component.top.toFloat(),
                    component.right.toFloat(),
                    component.bottom.toFloat()
            )
            // Adding translationY makes the card follow an item while it animates, not just its
            // laid-out position.
            bounds.offset(0f, component.translationY)

            if (isViewTypePartOfBlock(viewType)) {
                // Returns null when no laid-out holder has that adapter position, and view type 0
                // then stands for the missing neighbour.
                val top = parent.findViewHolderForAdapterPosition(holder.absoluteAdapterPosition - 1)
                val topViewType = top?.itemViewType ?: 0
                val bottom = parent.findViewHolderForAdapterPosition(holder.absoluteAdapterPosition + 1)
                val bottomViewType = bottom?.itemViewType ?: 0

                val translucent = component.alpha != 1f

                // A faded child gets its card drawn into an offscreen layer at the child's alpha,
                // for example alpha 0.5 gives 127. The layer rectangle is widened by 1 on each
                // side and narrowed by 5 at top and bottom.
                if (translucent) {
                    boundsTmp.set(bounds)
                    boundsTmp.inset(-1f, 5f)
                    c.saveLayerAlpha(boundsTmp, (component.alpha * 255).toInt())
                }

                val isPreviousSameBlock = isViewTypePartOfBlock(topViewType) && isSameBlock(topViewType, viewType)
                // Only this check requires a non-null holder. The upper check relies on what
                // isViewTypePartOfBlock returns for 0 when the previous holder is missing.
                val isNextSameBlock = isViewTypePartOfBlock(bottomViewType) && bottom != null && isSameBlock(viewType, bottomViewType)

                // Example with three consecutive items of one block: the first gets rounded top
                // corners, the middle a plain rectangle and the last rounded bottom corners. An
                // item with no block neighbour is rounded on all four corners.
                if (!isPreviousSameBlock && !isNextSameBlock) {
                    c.drawPath(getSingleElementRect(bounds, cornerRadius, cornerRadius), shadow)
                } else if (!isPreviousSameBlock && isNextSameBlock) {
                    c.drawPath(getRoundedRect(bounds.left, bounds.top, bounds.right, bounds.bottom, cornerRadius, cornerRadius, true), shadow)
                } else if (isPreviousSameBlock && !isNextSameBlock) {
                    c.drawPath(getRoundedRect(bounds.left, bounds.top, bounds.right, bounds.bottom, cornerRadius, cornerRadius, false), shadow)
                } else {
                    c.drawRect(bounds, shadow)
                }

                if (translucent) {
                    c.restore()
                }

                c.restoreToCount(restoreCount)
            }
        }
    }

    /**
     * Traces a clockwise outline that starts just below the top-left corner. Each corner is a
     * quadratic curve whose control point is the rectangle's own corner. It overwrites fillPath
     * and returns it.
     */
    private fun getSingleElementRect(rect: RectF, cornerX: Float, cornerY: Float): Path {
        val l = rect.left
        val t = rect.top
        val r = rect.right
        val b = rect.bottom

        fillPath.reset()

        fillPath.moveTo(l, t + cornerY)
        fillPath.quadTo(l, t, l + cornerX, t)
        fillPath.lineTo(r - cornerX, t)
        fillPath.quadTo(r, t, r, t + cornerY)
        fillPath.lineTo(r, b - cornerY)
        fillPath.quadTo(r, b, r - cornerX, b)
        fillPath.lineTo(l + cornerX, b)
        fillPath.quadTo(l, b, l, b - cornerY)
        fillPath.lineTo(l, t + cornerY)
        fillPath.close()

        return fillPath
    }

    // Rounds either the two top corners (roundTop) or the two bottom corners.
    private fun getRoundedRect(l: Float, t: Float, r: Float, b: Float, cornerX: Float, cornerY: Float, roundTop: Boolean): Path {
        fillPath.reset()

        fillPath.moveTo(l, t + cornerY)

        // This branch curves the two top corners and then runs square down the sides. The other
        // branch runs square along the top and curves only the two bottom corners.
        if (roundTop) {
            fillPath.quadTo(l, t, l + cornerX, t)

            fillPath.lineTo(r - cornerX, t)
            fillPath.quadTo(r, t, r, t + cornerY)

            fillPath.lineTo(r, t + cornerY)
            fillPath.lineTo(r, b)
            fillPath.lineTo(l, b)
            fillPath.lineTo(l, t + cornerY)
        } else {
            fillPath.lineTo(l, t)
            fillPath.lineTo(r, t)
            fillPath.lineTo(r, b - cornerY)
            fillPath.quadTo(r, b, r - cornerX, b)
            fillPath.lineTo(l + cornerX, b)
            fillPath.quadTo(l, b, l, b - cornerY)
        }

        fillPath.close()

        return fillPath
    }

    /**
     * Subclasses choose which view types get a card, and isSameBlock, true by default, lets them
     * split adjacent block items into separate cards.
     */
    abstract fun isViewTypePartOfBlock(viewType: Int): Boolean
    open fun isSameBlock(viewType: Int, otherViewType: Int): Boolean = true
}
