/*
 * Binds the header of a coefficients table. It loads both team logos as circles with a placeholder
 * and sends a tap on either logo to onUrlTap, together with the header item and that team's id.
 * bind must run for each item, since it also resets the listeners and the visibility of the draw
 * column.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.match.MatchCoefsHeaderItem

class MatchCoefsHeaderViewHolder(itemView: View,
                                 private val imageLoader: ImageLoader,
                                 private val onUrlTap: (Item, Long?) -> Unit)
    : RecyclerView.ViewHolder(itemView) {

    private val homeTeamLogoView = itemView.findViewById<ImageView>(R.id.homeTeamLogo)
    private val guestTeamLogoView = itemView.findViewById<ImageView>(R.id.guestTeamLogo)
    private val drawView = itemView.findViewById<View>(R.id.draw)

    /**
     * Listeners are replaced on every bind, so each closure captures the current item rather than
     * one from an earlier position.
     */
    fun bind(item: MatchCoefsHeaderItem) {
        imageLoader.loadCircleImage(item.homeTeamLogo, homeTeamLogoView, R.drawable.team_logo_placeholder)
        imageLoader.loadCircleImage(item.guestTeamLogo, guestTeamLogoView, R.drawable.team_logo_placeholder)
        homeTeamLogoView.setOnClickListener {
            // The team id may be null; it is passed on unchanged.
            onUrlTap(item, item.homeTeamId)
        }
        guestTeamLogoView.setOnClickListener {
            onUrlTap(item, item.guestTeamId)
        }
        // Hides the draw column for items without a draw and shows it otherwise, so a recycled
        // holder matches the current item.
        if (!item.hasDraw) {
            drawView.visibility = View.GONE
        } else {
            drawView.visibility = View.VISIBLE
        }
    }

}
