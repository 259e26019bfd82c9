/*
 * Draws rounded outline frames in a calendar RecyclerView: one around today's item and one around
 * the selected item, with the selection frame shifted sideways by offset. Callers set position,
 * todayPosition and offset, and every draw looks those positions up among the children currently
 * attached. Both frames reuse one bounds rectangle, which is refilled before each drawBorder call.
 */
package ru.pelrorex.modules.matchcenter.ui.views.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.match_center.R

class MatchCenterCalendarItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val paint: Paint
    private val todayPaint: Paint
    private val bounds: RectF = RectF()
    /**
     * Horizontal inset on each side, so the frames sit inside the item's left and right edges.
     */
    private val borderPadding: Float = 2.dpToPxF(context)
    private val cornerRadius: Float = 8.dpToPxF(context)

    var offset: Float = 0f
        set(value) {
            field = value
        }
    var todayPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            field = value
        }
    var position: Int = 0

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 2.dpToPxF(context)
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.match_center_green)
        }
        // Paint(paint) copies the stroke width, style and anti-aliasing; only the colour differs.
        todayPaint = Paint(paint).apply {
            color = ContextCompat.getColor(context, R.color.match_center_calendar_today_border_color)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var selectedView: View? = null
        var todayView: View? = null

        // Only attached children are searched, so a frame whose item is scrolled off screen is not
        // drawn.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)

            // The two checks are independent, so one child can be both today and selected; the
            // today frame is drawn first and the selection frame over it.
            if (holder.absoluteAdapterPosition == todayPosition) {
                todayView = child
            }
            if (holder.absoluteAdapterPosition == position) {
                selectedView = child
            }
        }

        if (todayView != null) {
            bounds.setFromView(todayView)
            bounds.inset(borderPadding, 0f)
            drawBorder(c, todayPaint)
        }
        if (selectedView != null) {
            bounds.setFromView(selectedView)
            // Shift the selection frame by a fraction of the item width
            bounds.offset(bounds.width() * offset, 0f)
            bounds.inset(borderPadding, 0f)
            drawBorder(c, paint)
        }
    }

    private fun RectF.setFromView(view: View) {
        set(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
    }

    private fun drawBorder(canvas: Canvas, paint: Paint) {
        // Uses the shared bounds field, so bounds must be set just before this call.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    }
}
