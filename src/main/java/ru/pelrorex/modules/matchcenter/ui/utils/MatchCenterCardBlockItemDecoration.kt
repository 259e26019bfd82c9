/*
 * Paints a white rounded card behind each tournament's visible rows and gives those rows side and
 * top insets. On each onDraw, tagged children are merged into one pooled Block per tournament id,
 * gathering the vertical span, the highest alpha and the end row's bottom. Each block is then
 * clipped, drawn and returned to the pool, and the map is cleared, so no block state outlives a
 * frame.
 */
package ru.pelrorex.modules.matchcenter.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

import ru.pelrorex.modules.core.util.ObjectPool
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterGroupItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchPlaceholderItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentEndItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem

internal class MatchCenterCardBlockItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val padding8dp = 8.dpToPx(context)
    private val blockMap = HashMap<String, Block>()
    private var cornerRadius = context.resources.getDimension(R.dimen.match_center_corner_radius_small)
    private val shadow = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        color = Color.WHITE
    }

    /**
     * Blocks are reused across frames, and every field is reset when one is taken for a new id.
     */
    private val blockPool = ObjectPool { Block() }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)
            val tournamentId = child.getTag(R.id.match_center_tournament_id_tag) as? String ?: continue
            val block = blockMap.getOrPut(tournamentId) {
                blockPool.acquire().apply {
                    bounds.let {
                        // These start values let the first min/max below take the child's own top
                        // and bottom.
                        it.top = Float.MAX_VALUE
                        it.bottom = 0f
                        it.left = child.left.toFloat()
                        it.right = child.right.toFloat()
                    }
                    endItemBottom = -1f
                    alpha = 0f
                }
            }
            if (viewHolder.itemViewType == MatchCenterTournamentEndItem.VIEW_TYPE) {
                block.endItemBottom = child.bottom + child.translationY
            }
            block.bounds.let {
                // translationY is added so the card follows rows while item animations move them.
                it.top = min(it.top, child.top + child.translationY)
                it.bottom = max(it.bottom, child.bottom + child.translationY)
            }
            // A block stays visible while any of its rows is; child alphas 0.2 and 0.8 give 0.8.
            block.alpha = max(block.alpha, child.alpha)
        }
        blockMap.values.forEach { block ->
            if (block.endItemBottom > 0f) {
                // Rows below the end row, such as animating ones, cannot stretch the card: an end
                // bottom of 500 with a bounds bottom of 560 stops at 500. A value of -1 means no
                // end row is on screen.
                block.bounds.bottom = min(block.bounds.bottom, block.endItemBottom)
            }
            drawBlock(c, block)
            blockPool.release(block)
        }
        blockMap.clear()
    }

    private fun drawBlock(canvas: Canvas, block: Block) {
        // Fully transparent blocks, including ones made only of invisible rows, are not drawn.
        if (block.alpha == 0f) return
        val expandBounds = block.alpha < 1f
        if (expandBounds) {
            // Layer is made slightly larger than the block so its edges are not clipped
            block.bounds.inset(-5f, -5f)
            // An alpha of 0.5 becomes 127 here, fading the whole card at once.
            canvas.saveLayerAlpha(block.bounds, (block.alpha * 255).toInt())
            block.bounds.inset(5f, 5f)
        }
        canvas.drawRoundRect(block.bounds, cornerRadius, cornerRadius, shadow)
        if (expandBounds) {
            canvas.restore()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.findContainingViewHolder(view) ?: return
        // Falls back to the old position when the binding position is -1, as for a row being
        // removed; if both are negative, no offset is set.
        val position = holder.bindingAdapterPosition.takeIf { it >= 0 } ?: holder.oldPosition
        if (position < 0) return
        val viewType = holder.itemViewType
        // 8dp padding to outRect for view types viewType.isViewTypePartOfBlock()
        if (viewType.isViewTypePartOfBlock()) {
            outRect.left = padding8dp
            outRect.right = padding8dp
            val adapterSize = parent.adapter?.itemCount ?: 0
            // previousViewType is 0 when position - 1 lies outside the adapter, as for the first
            // row, so a first-row tournament still gets the top inset.
            val previousViewType = (position - 1)
                .takeIf {
                    it >= 0 && it < adapterSize
                }
                ?.let {
                    parent.adapter?.getItemViewType(it)
                }
                ?: 0
            // and only for view type MatchCenterTournamentItem.VIEW_TYPE if
            // previous isn't a group item
            if (viewType == MatchCenterTournamentItem.VIEW_TYPE &&
                previousViewType != MatchCenterGroupItem.VIEW_TYPE
            ) {
                outRect.top = padding8dp
            }
        }
    }

    private fun Int.isViewTypePartOfBlock(): Boolean {
        // Unlike the divider decoration, this set includes the end row, so it also gets side
        // insets.
        return this == MatchCenterTournamentItem.VIEW_TYPE ||
                this == MatchCenterMatchItem.VIEW_TYPE ||
                this == MatchCenterMatchPlaceholderItem.VIEW_TYPE ||
                this == MatchCenterTournamentEndItem.VIEW_TYPE ||
                this == MatchCenterBookmakerPromoItem.VIEW_TYPE
    }

    /**
     * Per-tournament accumulator for one frame; endItemBottom stays -1 unless an end row is seen.
     */
    private class Block {
        val bounds = RectF()
        var alpha: Float = 0f
        var endItemBottom: Float = -1f
    }
}
