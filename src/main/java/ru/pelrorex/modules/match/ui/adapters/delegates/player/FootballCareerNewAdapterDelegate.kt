/*
 * Builds a view-binding delegate for one row of a football player's career per team. The setup
 * block runs once per holder: it resolves the gray colour and registers a click listener. The bind
 * block runs for each item and fills in the team name, logo, term and stat columns. The screen
 * orientation decides which stats go into which column.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadRelayPlayerLogo
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FootballItemPlayerCareerNewBinding
import ru.pelrorex.modules.match.ui.items.player.FootballCareerNewItem

fun FootballCareerNewAdapterDelegate(
    imageLoader: ImageLoader,
    onTeamClick: (tagId: Long) -> Unit
) = adapterDelegateViewBinding<FootballCareerNewItem, Item, FootballItemPlayerCareerNewBinding>(
    { inflater, parent -> FootballItemPlayerCareerNewBinding.inflate(inflater, parent, false) }
) {
    // Resolved once per holder and reused by every bind, rather than looked up on each bind.
    val grayColor = ContextCompat.getColor(itemView.context, R.color.gray_75)

    // The listener reads item when the tap happens, so it always reports the team of the item
    // bound at that moment.
    itemView.setOnClickListener {
        onTeamClick(item.teamTagId)
    }

    bind {

        with(binding) {
            teamName.text = item.teamName
            imageLoader.loadRelayPlayerLogo(item.teamLogo, teamLogo)

            setTerm()

            // Landscape shows six stats in columns 0–5. Portrait hides columns 0–2 and moves
            // matches, goals and goal passes into columns 3–5.
            if (itemView.context.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                setStat(grayColor, "0", column0, item.matches)
                setStat(grayColor, "0", column1, item.goals)
                setStat(grayColor, "0", column2, item.goalPasses)
                setStat(grayColor, "0", column3, item.goalAndPass)
                setStat(grayColor, "0", column4, item.yellowCards)
                setStat(grayColor, "0", column5, item.redCards)
            } else {
                // Only this branch hides columns. Any setStat call makes a column visible again,
                // which is how the landscape branch restores them.
                column0.isVisible = false
                column1.isVisible = false
                column2.isVisible = false
                setStat(grayColor, "0", column3, item.matches)
                setStat(grayColor, "0", column4, item.goals)
                setStat(grayColor, "0", column5, item.goalPasses)
            }

        }
    }
}

/**
 * A positive number is shown in black. Zero or a negative value shows defDash in gray instead, so
 * 0 goals appears as a gray "0".
 */
private fun setStat(
    grayColor: Int,
    defDash: String,
    view: TextView,
    number: Int
) {
    if (number > 0) {
        view.setTextColor(Color.BLACK)
        view.text = number.toString()
    } else {
        view.setTextColor(grayColor)
        view.text = defDash
    }
    view.isVisible = true
}

/**
 * Builds the term text from the item's years. For example, startYear 2015 with endYear 2019 gives
 * "2015 - 2019", and with no endYear it gives "2015 - ...". A null startYear gives an empty
 * string, which hides the view.
 */
private fun AdapterDelegateViewBindingViewHolder<FootballCareerNewItem, FootballItemPlayerCareerNewBinding>.setTerm() {
    val termText =
        if (item.startYear != null) "${item.startYear} - ${item.endYear ?: "..."}" else ""
    binding.term.text = termText
    binding.term.isVisible = termText.isNotEmpty()
}
