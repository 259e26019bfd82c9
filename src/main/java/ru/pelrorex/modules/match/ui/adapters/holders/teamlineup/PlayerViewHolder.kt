/*
 * Binds one team line-up player into a row inflated in the constructor, with its child views
 * looked up once into fields. Each bind copies the item's texts, fills flags through
 * HolderExtensions and hands the logo URL to the callback.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamlineup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup.PlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem
import ru.pelrorex.modules.utils.ui.Views

/**
 * The delegate's VIEW_TYPE is passed as the layout to inflate, so it must be a layout resource id.
 */
class PlayerViewHolder(parent: ViewGroup, private val callback: Callback) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(PlayerAdapterDelegate.VIEW_TYPE, parent, false)
) {

    private val playerNumber: TextView = Views.find(itemView, R.id.player_number)
    private val logoImage: ImageView = Views.find(itemView, R.id.player_logo)
    private val playerName: TextView = Views.find(itemView, R.id.player_name)
    private val flagGroup: ViewGroup = Views.find(itemView, R.id.player_flags)
    private val age: TextView = Views.find(itemView, R.id.player_age)
    private val weight: TextView = Views.find(itemView, R.id.player_weight)
    private val height: TextView = Views.find(itemView, R.id.player_height)

    fun bind(player: TeamLineUpPlayerItem) {
        // Numbers of zero or below show a dash, so 0 gives "—" while 10 gives "10".
        playerNumber.text = if (player.playerNumber > 0) player.playerNumber.toString() else "—"
        playerName.text = player.playerName
        HolderExtensions.bindFlags(flagGroup, player.flagIds)
        age.text = player.age
        weight.text = player.weight
        height.text = player.height
        callback.loadImageLogo(player.logoUrl, logoImage)
        // Set again on every bind so a recycled row reports the player now bound, not an earlier
        // one.
        itemView.setOnClickListener { callback.onItemTap(player) }
    }

    interface Callback {
        fun onItemTap(item: Item)
        fun loadImageLogo(url: String, imageView: ImageView)
    }
}
