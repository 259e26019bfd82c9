/*
 * Draws the favourites list as two zones: the first topZoneSize adapter positions form a top zone
 * with a tinted background and bordered cells, and the remaining positions form a bottom zone.
 * getItemOffsets gives every row 8dp side margins and extra top space before the first row of each
 * zone. onDraw uses that space to place each zone's header text and to widen the background over
 * the gaps. Both paths call the same offset helpers, so spacing and drawing stay in step. The
 * second header reads push subscriptions or subscriptions, depending on the constructor flag.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.EmptyFavouriteAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouritesAdapterDelegate
import ru.pelrorex.modules.utils.ui.ViewUtils

internal class FavouritesItemDecorator(
    context: Context,
    val topZoneSize: Int,
    usePushSubscriptions: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * All sizes are converted to pixels once, at construction.
     */
    private val margins = ViewUtils.dpToPx(context, 8)
    private val topFirstMargin = ViewUtils.dpToPx(context, 32)
    private val topLastMargin = ViewUtils.dpToPx(context, 16)
    private val bottomFirstMargin = ViewUtils.dpToPx(context, 32)
    private val bottomLastMargin = ViewUtils.dpToPx(context, 16)
    private val textPaint: Paint = Paint()
    private val firstTableText: String = context.getString(R.string.fast_access)
    private val secondTableText: String = if (usePushSubscriptions) {
        context.getString(R.string.push_subscriptions)
    } else {
        context.getString(R.string.subscriptions)
    }

    private var bgPaint: Paint = Paint()

    private var borderPaint: Paint = Paint()
    private var paint: Paint = Paint()
    private val radius: Float = 4.dpToPxF(context)
    private val rectf: RectF = RectF()

    /**
     * Scratch rect reused by onDraw to fetch offsets without allocating on every frame.
     */
    private val rect: Rect = Rect()

    init {
        bgPaint.color = ContextCompat.getColor(context, R.color.bg_favorites_top_zone)
        textPaint.textSize = ViewUtils.spToPx(context, 16f).toFloat()
        textPaint.isAntiAlias = true
        textPaint.color = ContextCompat.getColor(context, R.color.caution_text)
        textPaint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 1.5f.dpToPxF(context)
        borderPaint.color = ContextCompat.getColor(context, R.color.bg_favorites_empty_cell_border)
        borderPaint.isAntiAlias = true

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.bg_favorites_empty_cell)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Views without an adapter position get no offsets.
        if (position < 0) {
            return
        }

        if (isTopZone(position)) {
            getTopZoneItemOffsets(outRect, position)
        } else {
            getBottomZoneItemOffsets(outRect, position, parent)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.adapter!!.itemCount

        for (i in 0..childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Only favourite and empty-favourite rows are decorated; other view types and views
            // with no position are skipped.
            if (position == RecyclerView.NO_POSITION || !sidebarViewFavouritesTypes(parent.adapter?.getItemViewType(position))) {
                continue
            }
            if (isTopZone(position)) {
                getTopZoneItemOffsets(rect, position)
                // The background is widened by the row's own offsets, so neighbouring top-zone
                // rows and the gaps between them form one continuous tinted block.
                canvas.drawRect(
                    view.left.toFloat() - rect.left,
                    view.top.toFloat() - rect.top,
                    view.right.toFloat() + rect.right,
                    view.bottom.toFloat() + rect.bottom,
                    bgPaint
                )
                if (position == 0) {
                    // The header sits inside the 32dp top offset, 8dp above the first row.
                    canvas.drawText(
                        firstTableText,
                        view.left.toFloat() + margins,
                        (view.top - margins).toFloat(),
                        textPaint
                    )
                }
                // This is drawn beneath the child view, because ItemDecoration.onDraw runs before
                // the children are drawn.
                drawEmptyCell(canvas, view)
            } else if (position == topZoneSize) {
                // The bottom zone's header is drawn above its first row, in the space reserved by
                // getBottomZoneItemOffsets.
                canvas.drawText(
                    secondTableText,
                    view.left.toFloat() + margins,
                    view.top.toFloat() - margins,
                    textPaint
                )
            }
        }
    }

    private fun getTopZoneItemOffsets(rect: Rect, position: Int) {
        val top = if (position == 0) {
            topFirstMargin
        } else {
            margins
        }

        val bottom = if (position == topZoneSize - 1) {
            topLastMargin
        } else {
            0
        }
        // Rect.set through the Kotlin index operator, with left and right equal to margins; for
        // example, position 0 with topZoneSize 3 gives 8, 32, 8 and 0 dp.
        rect[margins, top, margins] = bottom
    }

    private fun getBottomZoneItemOffsets(rect: Rect, position: Int, parent: RecyclerView) {
        val top = if (position == topZoneSize) {
            // With no top zone, the bottom header needs only 32dp; otherwise 8dp more separates it
            // from the top zone, giving 40dp.
            if (topZoneSize == 0) {
                bottomFirstMargin
            } else {
                bottomFirstMargin + margins
            }
        } else {
            margins
        }

        // The last row of the list gets 16dp of bottom space.
        val bottom = if (position == parent.adapter!!.itemCount - 1) {
            bottomLastMargin
        } else {
            0
        }

        rect[margins, top, margins] = bottom
    }

    private fun isTopZone(position: Int): Boolean {
        return position < topZoneSize
    }

    private fun drawEmptyCell(canvas: Canvas, view: View) {
        rectf[view.left.toFloat(), view.top.toFloat(), view.right.toFloat()] = view.bottom.toFloat()
        canvas.drawRoundRect(rectf, radius, radius, borderPaint)
        // The border is stroked before the fill, so the fill covers the inner half of the stroke.
        canvas.drawRoundRect(rectf, radius, radius, paint)
    }

    private fun sidebarViewFavouritesTypes(integer: Int?): Boolean {
        return if (integer == FavouritesAdapterDelegate.VIEW_TYPE || integer == EmptyFavouriteAdapterDelegate.VIEW_TYPE) {
            true
        } else false
    }
}
