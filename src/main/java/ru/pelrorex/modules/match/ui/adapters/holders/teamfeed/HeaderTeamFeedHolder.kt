/*
 * Binds the team feed header: the logo URL and the target ImageView go to the callback, which does
 * the loading, while the coach and country texts are set and shown only when they have content.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamfeed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.teamfeed.HeaderTeamFeedItem
import ru.pelrorex.modules.utils.ui.Views

/**
 * Team feed header: the logo is handed to [callback] to load, the coach and country rows hide
 * when empty.
 */
class HeaderTeamFeedHolder(
    view: View,
    private val callback: Callback?,
) : BaseItemHolder<HeaderTeamFeedItem>(view) {

    interface Callback {
        fun loadTeamLogo(teamLogoUrl: String, target: ImageView)
    }

    private val teamLogoImageView: ImageView = Views.find(view, R.id.team_logo_header)
    private val coachNameTextView: TextView = Views.find(view, R.id.coach_name_header)
    private val countryTextView: TextView = Views.find(view, R.id.country_name_header)

    override fun bindData(item: HeaderTeamFeedItem) {
        // Nothing is loaded when the URL is null or no callback was given.
        item.teamLogo?.let { callback?.loadTeamLogo(it, teamLogoImageView) }
        coachNameTextView.text = item.coachName
        // isNullOrEmpty hides the row for both null and "", so an empty coach name leaves no blank
        // gap.
        coachNameTextView.isVisible = !item.coachName.isNullOrEmpty()
        countryTextView.text = item.country
        countryTextView.isVisible = !item.country.isNullOrEmpty()
    }
}
