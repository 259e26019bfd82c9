/*
 * Binds a team line-up trainer row: name text, flags through HolderExtensions, and a logo loaded
 * by the callback, with views found once at construction.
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
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpTrainerItem
import ru.pelrorex.modules.utils.ui.Views

class TrainerViewHolder(
    parent: ViewGroup,
    private val callback: TrainerViewHolder.Callback
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(TeamLineUpTrainerItem.VIEW_TYPE, parent, false)
) {
    private val name: TextView = Views.find(itemView, R.id.trainer_name)
    private val logoImage: ImageView = Views.find(itemView, R.id.trainer_logo)
    private val flagGroup: ViewGroup = Views.find(itemView, R.id.trainer_flags)

    fun bind(trainer: TeamLineUpTrainerItem) {
        name.text = trainer.name
        HolderExtensions.bindFlags(flagGroup, trainer.flagIds)
        callback.loadImageLogo(trainer.logoUrl, logoImage)
        // Replaced on each bind so a recycled row taps through to the trainer currently shown.
        itemView.setOnClickListener { callback.onItemTap(trainer) }
    }

    interface Callback {
        fun onItemTap(item: Item)
        fun loadImageLogo(url: String, imageView: ImageView)
    }
}
