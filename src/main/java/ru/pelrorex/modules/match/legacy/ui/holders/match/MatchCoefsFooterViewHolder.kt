/*
 * Binds the betting-coefficients footer row, whose only action is a tap on the responsible-betting
 * text that opens a fixed link.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.match.MatchCoefsFooterItem

class MatchCoefsFooterViewHolder(
    itemView: View,
    private val onUrlTap: (Item, String) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The click listener is set again on each bind, so a recycled holder reports the item it is
     * bound to now.
     */
    fun bind(item: MatchCoefsFooterItem) {
        itemView.findViewById<TextView>(R.id.responsibleBetsPrinciples).setOnClickListener {
            onUrlTap(item, RESPONSIBLE_BETS_URL)
        }
    }

    private companion object {
        private const val RESPONSIBLE_BETS_URL = "https://www.betinfo.example/betting/faq/2648267/"
    }
}
