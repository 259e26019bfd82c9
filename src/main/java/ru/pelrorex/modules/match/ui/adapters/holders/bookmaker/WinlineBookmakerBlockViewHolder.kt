/*
 * Winline variant of the bookmaker block. Before delegating to the base bind, it switches the
 * coefficient row's constraint chain between spread and packed, depending on whether a draw value
 * exists. Afterwards it loads the bonus image and gives all three coefficient cells the width of
 * the widest one. The coefficient cells are the same views the base class finds by these ids,
 * typed here as WinlineCoefView.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.bookmaker

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import kotlin.math.max

import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem
import ru.pelrorex.modules.match.ui.views.WinlineCoefView
import ru.pelrorex.modules.utils.Typefaces

class WinlineBookmakerBlockViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    callback: MatchViewAdapter.AdapterCallback
) : BaseBookmakerBlockViewHolder(view, callback) {

    private val coeff1: WinlineCoefView = view.findViewById(R.id.layoutCoefsTeam1)
    private val coeffDraw: WinlineCoefView = view.findViewById(R.id.layoutCoefsDraw)
    private val coeff2: WinlineCoefView = view.findViewById(R.id.layoutCoefsTeam2)
    private val chip: ImageView = view.findViewById(R.id.chip)

    init {
        // Only the watch-and-bet label gets the medium typeface, and it is set once, not on each
        // bind.
        textWatchAndBetView.typeface = Typefaces.getMedium()
    }

    override fun bind(item: BookmakerBlockItem) {
        val drawExists = !item.coefs?.coefDraw.isNullOrEmpty()
        // Here the draw visibility still reflects the previous bind, because super.bind updates it
        // later; running this check after super.bind would never detect a change.
        val drawVisible = layoutCoefsDrawView.visibility == View.VISIBLE
        // Rebuild the coefficients chain only when the draw column appears or disappears
        if (drawVisible != drawExists) {
            // The coefs view must be a ConstraintLayout in this layout, or this cast throws.
            val constraintLayout = coefsView as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            if (drawExists) {
                // Chain style 0 is ConstraintSet's spread style with no end margin; style 2 below
                // is packed, with default_margin_hor as the first cell's end margin.
                constraintSet.setHorizontalChainStyle(R.id.layoutCoefsTeam1, 0)
                constraintSet.setMargin(R.id.layoutCoefsTeam1, ConstraintSet.END, 0)
            } else {
                constraintSet.setHorizontalChainStyle(R.id.layoutCoefsTeam1, 2)
                constraintSet.setMargin(
                    R.id.layoutCoefsTeam1,
                    ConstraintSet.END,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.default_margin_hor)
                )
            }
            constraintSet.applyTo(constraintLayout)
        }
        itemView.requestLayout()
        itemView.invalidate()
        super.bind(item)

        imageLoader.load(item.blockData?.bonusButtonImage, chip)

        // A zero MeasureSpec means UNSPECIFIED, so each cell reports its natural content width.
        // Example: widths of 90, 120 and 100 px make all three cells 120 px wide.
        coeff1.measure(0, 0)
        coeff2.measure(0, 0)
        coeffDraw.measure(0, 0)

        val maxWidth = max(coeff1.measuredWidth, max(coeff2.measuredWidth, coeffDraw.measuredWidth))

        // Reassigning layoutParams makes each view request a new layout using the shared width.
        coeff1.layoutParams = coeff1.layoutParams.apply {
            width = maxWidth
        }

        coeff2.layoutParams = coeff2.layoutParams.apply {
            width = maxWidth
        }

        coeffDraw.layoutParams = coeffDraw.layoutParams.apply {
            width = maxWidth
        }
    }

    override fun bindCoeffs(data: BookmakerBlockItem.CoefsData) {
        coeff1.setValue(data.coef1stTeam)
        coeff2.setValue(data.coef2ndTeam)
        coeffDraw.setValue(data.coefDraw)
    }

    /**
     * Unlike the Fonbet variant, the text is set directly without auto-sizing, behind the same
     * non-empty guard.
     */
    override fun bindWin(data: BookmakerBlockItem.BookmakerBlockData) {
        if (!data.bonusButtonUrl.isNullOrEmpty() && data.bonusButtonText.isNotEmpty()) {
            textWinView.text = data.bonusButtonText
        }
    }
}
