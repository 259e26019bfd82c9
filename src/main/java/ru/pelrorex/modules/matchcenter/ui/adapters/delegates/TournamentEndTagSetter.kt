/*
 * Acts as the bind callback for tournament-end rows. It writes the item's tournament id into the
 * same view tag that the tournament rows use.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.pelrorex.modules.core.databinding.ItemEmptyBinding
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentEndItem

internal class TournamentEndTagSetter(
    private val holder: AdapterDelegateViewBindingViewHolder<MatchCenterTournamentEndItem, ItemEmptyBinding>,
) : (List<Any>) -> Unit {
    /**
     * The payloads are ignored, so full and partial binds both set the tag from the holder's
     * current item.
     */
    override fun invoke(payloads: List<Any>) {
        holder.itemView.setTag(R.id.match_center_tournament_id_tag, holder.item.tournamentId)
    }
}
