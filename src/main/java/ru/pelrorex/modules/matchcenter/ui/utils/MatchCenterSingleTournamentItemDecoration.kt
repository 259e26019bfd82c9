/*
 * Draws a white rounded background behind each group of RecyclerView children that share a match
 * id tag, and adds side spacing (plus top spacing for match items) around tagged items. On every
 * onDraw, children are grouped by tag into pooled Block objects. Each block's vertical bounds grow
 * to cover all children in its group, including their translationY, and its alpha is the highest
 * child alpha. Each block is then drawn and handed back to the pool, and the map is cleared, so no
 * state carries over between frames. getItemOffsets works separately and acts only on views that
 * carry the tag.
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
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem

class MatchCenterSingleTournamentItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Maps a tag id to its block for the current frame only; it is emptied at the end of every
     * onDraw.
     */
    private val blockMap = HashMap<String, Block>()
    /**
     * Blocks are released back here after drawing and reacquired on the next frame, so their
     * fields must be reset on acquire.
     */
    private val blockPool = ObjectPool(::Block)

    private val padding8dp = 8.dpToPx(context)
    private var cornerRadius: Float
    private val shadow = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        color = Color.WHITE
    }


    init {
        cornerRadius = context.resources.getDimension(R.dimen.match_center_corner_radius_small)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val id = child.getTag(R.id.match_center_match_id_tag) as? String
            if (id != null) {
                val block = blockMap.getOrPut(id) {
                    blockPool.acquire().apply {
                        // Top starts at the largest float and bottom at zero, so the first min/max
                        // below take the child's own edges; a child spanning 100..180 gives bounds
                        // 100..180.
                        bounds.top = Float.MAX_VALUE
                        bounds.bottom = 0f
                        // Left and right come from the first child seen with this id and are not
                        // widened by later children.
                        bounds.left = child.left.toFloat()
                        bounds.right = child.right.toFloat()
                        alpha = 0f
                    }
                }
                // translationY is added so the block follows items while they are moved by
                // animations.
                block.bounds.top = min(block.bounds.top, child.top + child.translationY)
                block.bounds.bottom = max(block.bounds.bottom, child.bottom + child.translationY)
                // The block takes the most opaque child's alpha; children at 0.3 and 0.8 give 0.8.
                block.alpha = max(block.alpha, child.alpha)
            }
        }
        blockMap.values.forEach { block ->
            drawBlock(c, block)
            blockPool.release(block)
        }
        blockMap.clear()
    }

    private fun drawBlock(canvas: Canvas, block: Block) {
        // Fully transparent blocks draw nothing.
        if (block.alpha == 0f) return

        // Partial alpha is drawn through an offscreen layer with alpha 255*alpha; for example, 0.5
        // gives 127.
        val needLayer = block.alpha < 1f
        if (needLayer) {
            // The transparent layer is created with bounds expanded by 5px on each side
            block.bounds.inset(-5f, -5f)
            canvas.saveLayerAlpha(block.bounds, (255 * block.alpha).toInt())
            // Restores the original bounds so the rounded rect itself is not enlarged.
            block.bounds.inset(5f, 5f)
        }
        canvas.drawRoundRect(block.bounds, cornerRadius, cornerRadius, shadow)
        // Pops the layer saved above so later drawing on the canvas is not faded.
        if (needLayer) canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.findContainingViewHolder(view) ?: return
        // Falls back to oldPosition when the binding position is negative, so an item that is
        // being removed keeps its offsets.
        val adapterPos = holder.bindingAdapterPosition.takeIf { it >= 0 } ?: holder.oldPosition
        // With no usable position, outRect is left unchanged.
        if (adapterPos < 0) return
        // Views without the match id tag get no offsets.
        val id = view.getTag(R.id.match_center_match_id_tag) as? String ?: return

        val itemViewType = holder.itemViewType
        outRect.right = padding8dp
        outRect.left = padding8dp
        // Only match items get top spacing; other tagged view types get horizontal padding only.
        if (itemViewType == MatchCenterMatchItem.VIEW_TYPE) {
            outRect.top = padding8dp
        }
    }

    private class Block {
        val bounds = RectF()
        var alpha: Float = 0f
    }
}
