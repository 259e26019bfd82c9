/*
 * An item decoration for the search results list that pads rows and paints white cards with a
 * shadow behind groups of results. getItemOffsets gives every row 16dp side insets, plus extra top
 * or bottom padding at the list ends and before block headers. onDraw walks the visible children
 * and looks at the view types of each row and its neighbours. From these it draws a fully rounded
 * card, a card rounded only at the top or only at the bottom, or a plain rectangle, so that
 * consecutive rows merge into one card per block. Both path builders reset and return the same
 * Path, so each result must be drawn before the next call.
 */
package ru.pelrorex.modules.search.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.adapters.delegates.search.LoadingAdapterDelegate
import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem
import ru.pelrorex.modules.search.ui.items.MagnifierItem
import ru.pelrorex.modules.search.ui.items.SearchBlockItem
import ru.pelrorex.modules.search.ui.items.SearchZeroDataItem
import ru.pelrorex.modules.search.ui.items.ShowMoreItem
import ru.pelrorex.modules.search.ui.items.SuggestionsItem
import ru.pelrorex.modules.search.ui.items.TagSearchItem
import ru.pelrorex.modules.search.ui.items.UserSearchItem
import ru.pelrorex.modules.utils.ui.ViewUtils

@Suppress("MagicNumber")
class SearchResultsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The card's horizontal inset inside the row. The same value is also trimmed off the bottom of
     * closing cards.
     */
    private val padding16dp = ViewUtils.dpToPx(context, 16)
    private val bounds = RectF()
    private var cornerRadius: Float = ViewUtils.dpToPx(context, 5).toFloat()
    /**
     * One shared paint: a white fill with a shadow layer of radius 5px, shifted 1px right and 5px
     * down.
     */
    private val shadow: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val fillPath = Path()

    init {
        shadow.setShadowLayer(
            5f,
            1f,
            5f,
            ContextCompat.getColor(
                context,
                R.color.search_results_shadow
            )
        )
        shadow.color = Color.WHITE
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val context = parent.context
        val padding = ViewUtils.dpToPx(context, 16)

        // A negative position means the view has no adapter position, for example while it is
        // being removed. Such views get no offsets.
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) {
            return
        }

        // outRect.set replaces all four sides, so a later matching branch overwrites this top
        // padding. The side insets are assigned last so they survive every branch.
        if (pos == 0) {
            outRect.set(0, padding, 0, 0)
        }

        if (pos == parent.adapter!!.itemCount - 1) {
            outRect.set(0, 0, 0, padding)
        }

        val nextPos = pos + 1
        var nextType = 0
        // nextType stays 0 when the condition fails. For example, with 5 items, pos 3 gives
        // nextPos 4, which is not less than 4, so no type is read.
        if (nextPos < parent.adapter!!.itemCount - 1) {
            nextType = parent.adapter!!.getItemViewType(nextPos)
        }

        // A bottom gap under a row that is followed by a block header separates one card from the
        // next.
        if (nextType == SearchBlockItem.VIEW_TYPE) {
            outRect.set(0, 0, 0, padding)
        } else if (pos == parent.adapter!!.itemCount) {
            outRect.set(0, 0, 0, padding)
        }

        outRect.left = padding
        outRect.right = padding
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter!!.itemCount == 0) {
            return
        }

        val lm = parent.layoutManager!!
        val childCount = parent.childCount

        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Each child's drawing is bracketed by save and restoreToCount on the canvas.
                val save = c.save()
                val child = parent.getChildAt(i)

                // The card spans the decorated bounds, inset 16dp on each side to match the side
                // offsets.
                bounds.set(
                    lm.getDecoratedLeft(child).toFloat() + padding16dp,
                    lm.getDecoratedTop(child).toFloat(),
                    lm.getDecoratedRight(child).toFloat() - padding16dp,
                    lm.getDecoratedBottom(child).toFloat()
                )

                val position = parent.getChildAdapterPosition(child)
                if (position < 0) {
                    // Returning here, rather than continuing, ends the whole pass, so later
                    // children are not painted in this frame.
                    return
                }

                val currentType = parent.adapter!!.getItemViewType(position)
                // These view types get no card background.
                if (currentType == SearchZeroDataItem.VIEW_TYPE ||
                    currentType == SuggestionsItem.VIEW_TYPE ||
                    currentType == LoadingAdapterDelegate.VIEW_TYPE ||
                    currentType == MagnifierItem.VIEW_TYPE
                ) {
                    continue
                }

                // 0 stands for "no neighbour", so it never matches the block header type in the
                // checks below.
                val previousType = if (position > 0) {
                    parent.adapter!!.getItemViewType(position - 1)
                } else {
                    0
                }

                val nextType = if (position + 1 < parent.adapter!!.itemCount - 1) {
                    parent.adapter!!.getItemViewType(position + 1)
                } else {
                    0
                }

                // With exactly two items, a header followed by one row, that row gets a fully
                // rounded card and drawing stops.
                if (parent.adapter!!.itemCount == 2 &&
                    previousType == SearchBlockItem.VIEW_TYPE
                ) {
                    c.drawPath(getSingleElementRect(bounds, cornerRadius, cornerRadius), shadow)
                    return
                }

                // A result that sits between two block headers forms a one-row card with all
                // corners rounded.
                if (isSearchResult(currentType) && (previousType == SearchBlockItem.VIEW_TYPE
                            && nextType == SearchBlockItem.VIEW_TYPE)
                ) {
                    c.drawPath(getSingleElementRect(bounds, cornerRadius, cornerRadius), shadow)
                } else if (isSearchResult(currentType) && (previousType > 0) &&
                    previousType == SearchBlockItem.VIEW_TYPE
                ) {
                    // A result right after a block header opens a card, with rounded top corners
                    // and a square bottom edge.
                    c.drawPath(getRoundedRect(bounds.left, bounds.top, bounds.right, bounds.bottom, cornerRadius, cornerRadius, true), shadow)
                } else if (parent.adapter!!.getItemViewType(position) == ShowMoreItem.VIEW_TYPE ||
                    nextType == SearchBlockItem.VIEW_TYPE ||
                    position == parent.adapter!!.itemCount - 1
                ) {
                    // Show-more rows, rows before a block header and the last row close the card.
                    // Their bottom corners are rounded and 16dp is cut from the bottom, which
                    // leaves the gap reserved by getItemOffsets.
                    c.drawPath(
                        getRoundedRect(
                            bounds.left,
                            bounds.top,
                            bounds.right,
                            bounds.bottom - padding16dp,
                            cornerRadius,
                            cornerRadius,
                            false
                        ),
                        shadow
                    )
                } else {
                    // Middle rows get a plain rectangle so the card continues. Block header rows
                    // that reach this branch stay unpainted.
                    if (parent.adapter!!.getItemViewType(position) != SearchBlockItem.VIEW_TYPE) {
                        c.drawRect(bounds, shadow)
                    }
                }
                c.restoreToCount(save)
            }
        }
    }

    /**
     * Traces a rounded rectangle whose four corners are quadratic curves and whose bottom is
     * raised by 16dp. The repeated sum left + rx + (width - rx * 2) + rx reduces to right, and the
     * vertical sums reduce to bottom. For example, with width 300 and rx 10 the top edge runs from
     * left + 10 to left + 290.
     */
    private fun getSingleElementRect(rect: RectF, rx: Float, ry: Float): Path {
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom - padding16dp
        val width = right - left
        val height = bottom - top

        fillPath.reset()

        fillPath.moveTo(left, top + ry)
        fillPath.quadTo(left, top, left + rx, top)
        fillPath.lineTo(left + rx + (width - rx * 2), top)
        fillPath.quadTo(left + rx + (width - rx * 2) + rx, top, left + rx + (width - rx * 2) + rx, top + ry)
        fillPath.lineTo(left + rx + (width - rx * 2) + rx, top + ry + (height - ry * 2))
        fillPath.quadTo(left + rx + (width - rx * 2) + rx, top + ry + (height - ry * 2) + ry, left + rx + (width - rx * 2), top + ry + (height - ry * 2) + ry)
        fillPath.lineTo(left + rx, top + ry + (height - ry * 2) + ry)
        fillPath.quadTo(left, top + ry + (height - ry * 2) + ry, left, top + ry + (height - ry * 2))
        fillPath.lineTo(left, top + ry)

        fillPath.close()

        return fillPath
    }

    /**
     * The row types treated as results when shaping cards. Headers, show-more and status rows are
     * not included.
     */
    private fun isSearchResult(type: Int): Boolean {
        return (
            type == TagSearchItem.VIEW_TYPE ||
                type == UserSearchItem.VIEW_TYPE ||
                type == BlogSearchItem.VIEW_TYPE ||
                type == BlogpostSearchItem.VIEW_TYPE
            )
    }

    /**
     * When isTop is true, only the two top corners are rounded and the full height is kept. When
     * it is false, the top is square and the two bottom corners are rounded. In the bottom
     * variant, top + ry + (height - ry - ry) + ry equals bottom. For example, top 0, bottom 84 and
     * ry 10 put the bottom curves between y 74 and 84.
     */
    private fun getRoundedRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, isTop: Boolean): Path {
        val width = right - left
        val height = bottom - top
        fillPath.reset()

        if (isTop) {
            fillPath.moveTo(left, top + ry)
            fillPath.quadTo(left, top, left + rx, top)
            fillPath.lineTo(left + rx + (width - rx * 2), top)
            fillPath.quadTo(left + rx + (width - rx * 2) + rx, top, left + rx + (width - rx * 2) + rx, top + ry)
            fillPath.lineTo(left + rx + (width - rx * 2) + rx, top + ry)
            fillPath.lineTo(left + rx + (width - rx * 2) + rx, top + ry + (height - ry))
            fillPath.lineTo(left, top + ry + (height - ry))
            fillPath.lineTo(left, top + ry)
        } else {
            fillPath.moveTo(left, top + ry)
            fillPath.lineTo(left, top)
            fillPath.lineTo(left + rx + (width - rx * 2) + rx, top)
            fillPath.lineTo(left + rx + (width - rx * 2) + rx, top + ry + (height - ry - ry))
            fillPath.quadTo(left + rx + (width - rx * 2) + rx, top + ry + (height - ry - ry) + ry, left + rx + (width - rx * 2), top + ry + (height - ry - ry) + ry)
            fillPath.lineTo(left + rx, top + ry + (height - ry - ry) + ry)
            fillPath.quadTo(left, top + ry + (height - ry - ry) + ry, left, top + ry + (height - ry - ry))
        }

        fillPath.close()

        return fillPath
    }
}
