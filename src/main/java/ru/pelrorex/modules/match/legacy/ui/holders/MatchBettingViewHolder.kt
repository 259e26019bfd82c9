/*
 * A match row holder that adds a betting promo under the base match binding. `bindData` runs the
 * parent binding, then binds the promo for a MatchOfDay and remembers that match. The promo's
 * coefficient click can then tag the opened page with the match id.
 */
package ru.pelrorex.modules.match.legacy.ui.holders

import android.view.View
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback
import ru.pelrorex.modules.match.databinding.ItemGamesMatchBettingBinding
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView

class MatchBettingViewHolder(
    view: View,
    sharedInfo: BaseMatchViewHolder.SharedInfo,
    callback: MatchItemCallback,
    private val linkCallback: LinkCallback,
) : MatchViewHolder(view, sharedInfo, callback) {

    private val binding = ItemGamesMatchBettingBinding.bind(view)

    /**
     * Null when the bound item is not a MatchOfDay, which makes coefficient clicks do nothing.
     */
    private var matchOfDay: MatchOfDay? = null

    init {
        binding.bettingPromo.setCallback(object : MatchBettingPromoView.Callback {
            override fun onCoefsClick(url: String) {
                if (matchOfDay != null) {
                    // The analytics tag is the match id plus "/coeff", so id 42 gives "42/coeff".
                    linkCallback.openWeb(url, matchOfDay!!.id.toString() + "/coeff")
                }
            }

            override fun onButtonClick(url: String) {
                // Button clicks open the URL with an empty analytics tag.
                linkCallback.openWeb(url, "")
            }
        })
    }

    override fun bindData(item: MatchItem) {
        super.bindData(item)
        val match = item.match
        // Reset on every bind because holders are recycled, so a stale match from an earlier row
        // cannot tag a later click.
        matchOfDay = if (match is MatchOfDay) match else null

        if (match is MatchOfDay) {
            binding.bettingPromo.bind(match.promo)
        }
    }
}
