/*
 * Fonbet variant of the bookmaker block: it fills three plain text views with the coefficients and
 * sets an auto-sized bonus label. Click wiring and visibility are left to the base holder's bind.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.bookmaker

import android.view.View
import android.widget.TextView

import ru.pelrorex.modules.core.util.extensions.setAutoSizeText
import ru.pelrorex.modules.core.util.extensions.spToPx
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem

class FonbetBookmakerBlockViewHolder(
    view: View,
    callback: MatchViewAdapter.AdapterCallback
) : BaseBookmakerBlockViewHolder(view, callback) {
    private val text1stTeamCoefView: TextView = view.findViewById(R.id.text1stTeamCoef)
    private val text2stTeamCoefView: TextView = view.findViewById(R.id.text2stTeamCoef)
    private val textDrawCoefView: TextView = view.findViewById(R.id.textDrawCoef)

    override fun bindCoeffs(data: BookmakerBlockItem.CoefsData) {
        text1stTeamCoefView.text = data.coef1stTeam
        text2stTeamCoefView.text = data.coef2ndTeam
        textDrawCoefView.text = data.coefDraw
    }

    override fun bindWin(data: BookmakerBlockItem.BookmakerBlockData) {
        // The label changes only when both the bonus URL and the bonus text are non-empty;
        // otherwise it keeps whatever text this reused view last had.
        if (!data.bonusButtonUrl.isNullOrEmpty() && data.bonusButtonText.isNotEmpty()) {
            // Both sizes are given in sp and converted to pixels with this item's context, 14 sp
            // first and then 12 sp.
            textWinView.setAutoSizeText(
                data.bonusButtonText,
                14.spToPx(itemView.context),
                12.spToPx(itemView.context)
            )
        }
    }
}
