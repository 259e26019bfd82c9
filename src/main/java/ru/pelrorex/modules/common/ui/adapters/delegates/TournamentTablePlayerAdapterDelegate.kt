/*
 * Binds `TournamentTablePlayerItem` entries to player rows. Each holder is created with the shared
 * callback, and binding forwards the full item.
 */
package ru.pelrorex.modules.common.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.ItemTournamentTablePlayerBinding
import ru.pelrorex.modules.common.ui.adapters.holders.TournamentTablePlayerViewHolder
import ru.pelrorex.modules.common.ui.items.TournamentTablePlayerItem
import ru.pelrorex.modules.core.ui.items.Item

class TournamentTablePlayerAdapterDelegate(private val callback: TournamentTablePlayerViewHolder.Callback) : AbsListItemAdapterDelegate<TournamentTablePlayerItem, Item, TournamentTablePlayerViewHolder>() {

    /**
     * Routing compares the item's `viewType` with this layout id instead of checking its class. An
     * item is picked up here only if it reports that exact value, and the base class then treats
     * it as a `TournamentTablePlayerItem`.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item.viewType == VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): TournamentTablePlayerViewHolder {
        val binding = ItemTournamentTablePlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same callback instance is passed to every player holder created.
        return TournamentTablePlayerViewHolder(binding, callback)
    }

    /**
     * Payloads are ignored; each bind redraws the whole row.
     */
    override fun onBindViewHolder(item: TournamentTablePlayerItem, holder: TournamentTablePlayerViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        /**
         * The player layout id is both the registration key and the value items must report as
         * `viewType`.
         */
        val VIEW_TYPE = R.layout.item_tournament_table_player
    }
}
