/*
 * Renders a list of penalty cards as rectangles, each shifted 3dp right of the one before, so
 * later cards overlap earlier ones. setCards stores the list, hides the view when the list is
 * empty, and requests both layout and redraw, since the card count changes the width. onDraw looks
 * up a colour resource for each card as it draws it.
 */
package ru.pelrorex.modules.feed.ui.view.matchsnippet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.entities.FootballPenaltyCard

/**
 * A team's cards in a match snippet, drawn as a stack of small overlapping cards in their colours;
 * with no cards it takes no room.
 */
class MatchSnippetPenaltyCardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var cards: List<FootballPenaltyCard> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private val cardWidth = CARD_WIDTH_DP * density
    private val cardHeight = CARD_HEIGHT_DP * density
    private val cardShift = CARD_SHIFT_DP * density

    fun setCards(cards: List<FootballPenaltyCard>) {
        this.cards = cards
        visibility = if (cards.isEmpty()) GONE else VISIBLE
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is one full card plus one shift per extra card: three cards at density 2 give
        // 16 + 2×6 = 28 px before padding. An empty list measures zero wide.
        val width = if (cards.isEmpty()) 0 else (cardWidth + (cards.size - 1) * cardShift).toInt() + paddingLeft + paddingRight
        val height = cardHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cards.forEachIndexed { i, card ->
            paint.color = ContextCompat.getColor(context, when (card) {
                FootballPenaltyCard.YELLOW -> R.color.match_snippet_yellow_card
                FootballPenaltyCard.RED -> R.color.match_snippet_red_card
            })
            val left = paddingLeft + i * cardShift
            canvas.drawRect(left, paddingTop.toFloat(), left + cardWidth, paddingTop + cardHeight, paint)
        }
    }

    companion object {
        private const val CARD_WIDTH_DP = 8f
        private const val CARD_HEIGHT_DP = 11f
        private const val CARD_SHIFT_DP = 3f
    }
}
