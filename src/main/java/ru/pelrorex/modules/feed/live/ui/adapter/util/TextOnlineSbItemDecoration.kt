/*
 * Draws a rounded outline around each group of list items that share a text note. Important notes
 * get a thicker accent outline, pinned notes get a pin icon, and notes reported as new get a grey
 * fill that later fades. getItemOffsets reserves space at a group's first and last items and at
 * its sides. onDraw merges each note's visible children into one NoteBlock, draws it, and returns
 * it to the pool, so geometry never carries over between frames. NewNotesState keeps the highlight
 * state and fade animators across frames, and each change invalidates rv so the block is redrawn.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ObjectPool
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.live.model.TextOnlineNote
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.IframeAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.InstagramAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.TwitterAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.VimeoAdapterDelegate

class TextOnlineSbItemDecoration(context: Context, private val rv: RecyclerView) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.getDimensionPixelSize(R.dimen.default_margin)
    private val halfMargin = margin / 2
    private val doubleMargin = margin * 2
    private val cornerRadius = margin.toFloat() / 2

    /**
     * Filled and emptied within each onDraw call, keyed by note id.
     */
    private val noteBlockMap = hashMapOf<String, NoteBlock>()
    private val noteBlockPool = ObjectPool { NoteBlock() }
    private val regularStrokeWidth = 1.dpToPxF(context)
    private val importantStrokeWidth = 3.dpToPxF(context)
    private val pinSize = 24.dpToPx(context)

    private val regularStrokePaint = Paint().apply {
        strokeWidth = regularStrokeWidth
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.grey_D8)
    }

    private val importantStrokePaint = Paint().apply {
        strokeWidth = importantStrokeWidth
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.accent)
    }

    private val newNotePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.gray_F5)
    }

    private val pinDrawable by lazy { ContextCompat.getDrawable(context, R.drawable.ic_pin)!! }

    private val newNotesState = NewNotesState()

    fun onNewNote(note: TextOnlineNote) = newNotesState.onNewNote(note)

    fun clear() = newNotesState.clear()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            getNoteExtras(child)?.let {
                val isFirst = it.first
                val isLast = it.last
                val note = it.note

                // A new block starts with top at Float.MAX_VALUE and bottom at 0, so the first
                // child's min and max replace them. Alpha starts at 0 so that the highest child
                // alpha wins.
                val noteBlock = noteBlockMap.getOrPut(note.id) {
                    noteBlockPool.acquire().apply {
                        bounds.top = Float.MAX_VALUE
                        bounds.bottom = 0f
                        bounds.left = margin.toFloat()
                        bounds.right = parent.width.toFloat() - margin
                        alpha = 0f
                        this.note = note
                        topVisible = false
                        bottomVisible = false
                    }
                }

                // translationY keeps the block on animating children. A first item extends upward
                // by whatever part of the margin its top padding does not cover: with margin 16
                // and paddingTop 4 the top moves up 12, and padding of 16 or more adds nothing.
                val top = child.top + child.translationY - if (isFirst) {
                    Math.max(margin - child.paddingTop, 0).toFloat()
                } else 0f
                val bottom = child.bottom + child.translationY + if (isLast) {
                    Math.max(margin - child.paddingBottom, 0).toFloat()
                } else 0f

                noteBlock.apply {
                    bounds.top = Math.min(bounds.top, top)
                    bounds.bottom = Math.max(bounds.bottom, bottom)
                    alpha = Math.max(alpha, child.alpha)
                    // Stays false when the note's first item is not among the on-screen children,
                    // meaning the group is cut off above.
                    topVisible = topVisible || isFirst
                    bottomVisible = bottomVisible || isLast
                }
            }
        }

        // Releasing while iterating is fine because the map is cleared right after, so no released
        // block is read again.
        noteBlockMap.values.forEach {
            drawNote(c, it)
            noteBlockPool.release(it)
        }

        noteBlockMap.clear()
    }

    private fun drawNote(canvas: Canvas, noteBlock: NoteBlock) {
        // A block whose children all have alpha 0 draws nothing.
        if (noteBlock.alpha == 0f) return

        val note = noteBlock.note!!

        // A partly transparent block is drawn into an offscreen layer bounded by its merged
        // bounds. For example, alpha 0.5 gives 127. The restore at the end pairs with this.
        if (noteBlock.alpha < 1f) {
            val alpha = (255 * noteBlock.alpha).toInt()
            canvas.saveLayerAlpha(noteBlock.bounds, alpha)
        }

        // Extending a cut-off edge by two margins keeps the outline from closing at the last
        // visible child. This runs after saveLayerAlpha, so the layer keeps the unextended bounds.
        if (!noteBlock.topVisible) {
            noteBlock.bounds.top -= doubleMargin
        }

        if (!noteBlock.bottomVisible) {
            noteBlock.bounds.bottom += doubleMargin
        }

        // A stroke is centred on its path, so insetting by half its width keeps the whole stroke
        // inside the bounds.
        val strokePaint = if (note.important) {
            noteBlock.bounds.inset(importantStrokeWidth / 2, importantStrokeWidth / 2)
            importantStrokePaint
        } else {
            noteBlock.bounds.inset(regularStrokeWidth / 2, regularStrokeWidth / 2)
            regularStrokePaint
        }

        // The fill is drawn before the outline so the stroke stays on top.
        val bgAlpha = newNotesState.getBgAlpha(noteBlock)
        if (bgAlpha > 0) {
            newNotePaint.alpha = bgAlpha
            canvas.drawRoundRect(noteBlock.bounds, cornerRadius, cornerRadius, newNotePaint)
        }

        canvas.drawRoundRect(noteBlock.bounds, cornerRadius, cornerRadius, strokePaint)

        if (note.pinned) {
            // Places a pinSize square in the top-right corner, half a margin in from the right and
            // top edges.
            val x = (noteBlock.bounds.right - halfMargin).toInt()
            val y = (noteBlock.bounds.top + halfMargin).toInt()
            pinDrawable.setBounds(x - pinSize, y, x, y + pinSize)
            pinDrawable.draw(canvas)
        }

        if (noteBlock.alpha < 1f) {
            canvas.restore()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val noteExtras = getNoteExtras(view) ?: return

        val viewType = parent.getChildViewHolder(view).itemViewType

        // With a margin of 16, the first item gets 24 above it.
        if (noteExtras.first) {
            outRect.top = margin + halfMargin
        }

        if (noteExtras.last) {
            outRect.bottom = margin + halfMargin - view.paddingBottom
        }

        // Embed view types get 1.5 margins on each side whatever their padding. Other views get
        // two margins minus their own padding, so with margin 16 and paddingLeft 16 the offset is
        // 16.
        when (viewType) {
            InstagramAdapterDelegate.VIEW_TYPE,
            TwitterAdapterDelegate.VIEW_TYPE,
            IframeAdapterDelegate.VIEW_TYPE,
            VimeoAdapterDelegate.VIEW_TYPE -> {
                outRect.left = margin + halfMargin
                outRect.right = margin + halfMargin
            }
            else -> {
                // Если для вьюхи пришла заглушка вместо контента (колордравабл), то padding-и сбрасываем
                // чтобы не получить двойные отступы
                val ignorePaddingLeft = view.background is ColorDrawable
                val ignorePaddingRight = view.background is ColorDrawable

                outRect.left = doubleMargin - if (ignorePaddingLeft) 0 else view.paddingLeft
                outRect.right = doubleMargin - if (ignorePaddingRight) 0 else view.paddingRight
            }
        }
    }

    /**
     * Reads the same key that TextOnlineNoteExtras writes. Returns null when the view has no
     * extras or holds another type under that key.
     */
    private fun getNoteExtras(view: View) = Item.getExtrasFromView(view)?.let {
        it["extra_text_online_note"]
    } as? TextOnlineNoteExtras

    private inner class NewNotesState {

        /**
         * Ids of notes that are drawn with the full fill.
         */
        private val newNotes = hashSetOf<String>()
        /**
         * Running fade animators by note id. An entry stops getBgAlpha from starting a second fade
         * and supplies the current fade value.
         */
        private val animators = hashMapOf<String, ValueAnimator>()

        fun onNewNote(note: TextOnlineNote) {
            newNotes.add(note.id)
            rv.invalidate()
        }

        fun clear() {
            // Copies to a list first because onAnimationEnd removes entries from the map during
            // end().
            animators.values.toList().forEach(ValueAnimator::end)
            animators.clear()
            newNotes.clear()
        }

        /**
         * A new note draws at 255 and starts its fade once its top item has been drawn. Any other
         * note draws at its animator's value times 255, so 0.4 gives 102, and a note with no
         * animator gives 0.
         */
        fun getBgAlpha(block: NoteBlock): Int {
            val noteId = block.note!!.id
            return if (noteId in newNotes) {
                if (block.topVisible && noteId !in animators) {
                    animateBgAlpha(block)
                }

                255
            } else {
                ((animators[noteId]?.animatedValue as? Float ?: 0f) * 255).toInt()
            }
        }

        /**
         * Fades from 1 to 0 over NEW_NOTE_HIGHLIGHT_REMOVE_TIME after a NEW_NOTE_HIGHLIGHT_TIME
         * delay. When it starts, the id leaves newNotes so getBgAlpha reads the animator, and when
         * it ends, the animator entry is dropped so the alpha becomes 0.
         */
        private fun animateBgAlpha(block: NoteBlock) {
            val noteId = block.note!!.id
            val animator = ValueAnimator.ofFloat(1f, 0f).apply {
                startDelay = NEW_NOTE_HIGHLIGHT_TIME
                duration = NEW_NOTE_HIGHLIGHT_REMOVE_TIME
                addUpdateListener {
                    rv.invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        newNotes.remove(noteId)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animators.remove(noteId)
                    }
                })
            }
            animator.start()

            animators[noteId] = animator
        }
    }

    /**
     * Per-frame merged geometry and flags for one note, reused through the pool.
     */
    class NoteBlock {
        val bounds: RectF = RectF()
        var alpha: Float = 0f
        var note: TextOnlineNote? = null
        var topVisible: Boolean = false
        var bottomVisible: Boolean = false
    }

    companion object {

        /**
         * Both values are in milliseconds: the wait before fading and the length of the fade.
         */
        const val NEW_NOTE_HIGHLIGHT_TIME = 3000L
        const val NEW_NOTE_HIGHLIGHT_REMOVE_TIME = 1000L
    }
}
