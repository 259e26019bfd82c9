/*
 * Binds one bookmaker row of a coefficients table: the bookmaker logo, three coefficient texts and
 * five tap targets. Each tap target calls onUrlTap with the bookmaker item and a string naming
 * what was tapped. bindCoefs styles each coefficient as best or normal from the item's isTop
 * triple, and the draw cell is hidden when the bookmaker has no draw.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem

class MatchCoefsItemViewHolder(itemView: View,
                               private val imageLoader: ImageLoader,
                               private val onUrlTap: (Item, String?) -> Unit)
    : RecyclerView.ViewHolder(itemView) {

    private val bookmakerLogoView = itemView.findViewById<ImageView>(R.id.bookmakerLogo)
    private val homeTeamCoef = itemView.findViewById<TextView>(R.id.homeTeamCoef)
    private val drawCoef = itemView.findViewById<TextView>(R.id.drawCoef)
    private val guestTeamCoef = itemView.findViewById<TextView>(R.id.guestTeamCoef)

    fun bind(bookmakerItem: BookmakerItem) {
        imageLoader.load(bookmakerItem.bookmakerLogo, bookmakerLogoView, ImageLoader.TargetSize.Original)
        // A tap elsewhere on the row sends an empty string; taps on the logo or a coefficient cell
        // send that cell's own tag instead, because child views with click listeners consume their
        // clicks.
        itemView.setOnClickListener {
            onUrlTap(bookmakerItem, "")
        }
        bookmakerLogoView.setOnClickListener {
            onUrlTap(bookmakerItem, "logo")
        }
        homeTeamCoef.setOnClickListener {
            onUrlTap(bookmakerItem, "left")
        }
        drawCoef.setOnClickListener {
            onUrlTap(bookmakerItem, "draw")
        }
        guestTeamCoef.setOnClickListener {
            onUrlTap(bookmakerItem, "right")
        }
        // isTop is read by position: first for home, second for draw, third for guest. So (false,
        // true, false) highlights only the draw cell.
        bindCoefs(homeTeamCoef, bookmakerItem.homeTeamCoef, bookmakerItem.isTop.first)
        bindCoefs(drawCoef, bookmakerItem.drawCoef, bookmakerItem.isTop.second)
        bindCoefs(guestTeamCoef, bookmakerItem.guestteamCoef, bookmakerItem.isTop.third)
        // Hides the draw coefficient for bookmakers without a draw and shows it again for those
        // that have one, so a recycled holder always matches its bookmaker.
        if (!bookmakerItem.hasDraw) {
            drawCoef.visibility = View.GONE
        } else {
            drawCoef.visibility = View.VISIBLE
        }
    }

    /**
     * Each branch sets both the background and the text color, so a recycled view never keeps the
     * highlight of a previous bookmaker.
     */
    private fun bindCoefs(view: TextView, text: String, isBest: Boolean) {
        view.text = text
        if (isBest) {
            view.setBackgroundResource(R.drawable.bg_coef_best)
            view.setTextColor(ContextCompat.getColor(itemView.context, R.color.coef_color_best))
        } else {
            view.setBackgroundResource(R.drawable.bg_coef_normal)
            view.setTextColor(ContextCompat.getColor(itemView.context, R.color.coef_color_normal))
        }
    }

}
