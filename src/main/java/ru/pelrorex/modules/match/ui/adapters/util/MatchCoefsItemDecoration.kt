/*
 * Draws a thin divider under each visible row of the coefficients list whose next adapter item has
 * the same view type, so rows are separated only inside a group and never at a group boundary. The
 * paint colour, the stroke width and the 16dp left inset are converted from dp once, when the
 * decoration is built. onDraw then walks the attached children on every frame and draws each line
 * from the inset to the child's decorated right edge.
 */
package ru.pelrorex.modules.match.ui.adapters.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.MatchCoefsAdapter
import ru.pelrorex.modules.utils.ui.ViewUtils

class MatchCoefsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        private const val MARGIN_START_DP = 16
        private const val STROKE_WIDTH_DP = 1
    }

    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.coefs_divier_color)
            strokeWidth = ViewUtils.dpToPx(context, STROKE_WIDTH_DP).toFloat()
        }

    private val marginStart = ViewUtils.dpToPx(context, MARGIN_START_DP).toFloat()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
        // Nothing is drawn unless the list is backed by MatchCoefsAdapter, because the view-type
        // comparison below depends on that adapter.
        val adapter = parent.adapter as? MatchCoefsAdapter ?: return
        val layoutManager = parent.layoutManager!!

        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            // Children being removed or animated can report NO_POSITION, and the check below skips
            // them. For view types [A, A, B], only position 0 gets a line. The last item is
            // compared with -1, so it never gets one.
            val position = parent.getChildAdapterPosition(child)

            // divider under an item that is followed by an item of the same view type
            if (position != RecyclerView.NO_POSITION && position < adapter.itemCount
                && adapter.getItemViewType(position) ==
                (if (position + 1 < adapter.itemCount) adapter.getItemViewType(position + 1) else -1)
            ) {
                // The decorated bottom includes offsets added by any item decorations, so the line
                // sits at the visual bottom of the row.
                val bottom = layoutManager.getDecoratedBottom(child).toFloat()
                val right = layoutManager.getDecoratedRight(child).toFloat()
                c.drawLine(marginStart, bottom, right, bottom, paint)
            }
        }

        c.restore()
    }
}
