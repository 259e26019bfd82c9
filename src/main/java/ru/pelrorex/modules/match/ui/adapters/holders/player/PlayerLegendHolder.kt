/*
 * Binds a PlayerLegendItem to a row whose root view is itself a TextView. It picks the string
 * resource by screen orientation and passes it through TextUtils.fromHtml before showing it.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player

import android.content.res.Configuration
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.ui.items.player.PlayerLegendItem
import ru.pelrorex.modules.utils.text.TextUtils

class PlayerLegendHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: PlayerLegendItem) {
        // Landscape prefers fullTextRes and falls back to textRes when that id is null; portrait
        // always uses textRes.
        val text = if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TextUtils.fromHtml(
                item.fullTextRes?.let {
                    itemView.resources.getString(it) ?: itemView.resources.getString(item.textRes)
                } ?: itemView.resources.getString(item.textRes)
            )
        } else {
            TextUtils.fromHtml(itemView.resources.getString(item.textRes))
        }
        (itemView as TextView).text = text
    }
}
