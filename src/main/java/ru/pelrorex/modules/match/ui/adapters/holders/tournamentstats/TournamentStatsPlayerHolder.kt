/*
 * Binds one player's row in tournament statistics: number, name, team, flag icons, up to four stat
 * columns and an avatar. Avatar loading and tap handling are handed to the Callback supplied by
 * the owner. FlagHelper turns the player's flag values into ids, and HolderExtensions.bindFlags
 * places them in the flags layout.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournamentstats

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatsPlayerItem

class TournamentStatsPlayerHolder(
    itemView: View,
    private val callback: Callback,
    private val flagHelper: FlagHelper,
) : RecyclerView.ViewHolder(itemView) {

    private val number: TextView = itemView.findViewById(R.id.number)
    private val playerLogo: ImageView = itemView.findViewById(R.id.playerLogo)
    private val flags: LinearLayout = itemView.findViewById(R.id.flags)
    private val name: TextView = itemView.findViewById(R.id.playerName)
    private val team: TextView = itemView.findViewById(R.id.playerTeam)
    private val column0: TextView = itemView.findViewById(R.id.column0)
    private val column1: TextView = itemView.findViewById(R.id.column1)
    private val column2: TextView = itemView.findViewById(R.id.column2)
    private val column3: TextView = itemView.findViewById(R.id.column3)

    fun bind(item: TournamentStatsPlayerItem) {
        // An empty number is shown as "-". The text is set even when showPlayerNumber hides the
        // view.
        number.text = if (item.player.number.isNotEmpty()) item.player.number else "-"
        number.visibility = if (item.showPlayerNumber) View.VISIBLE else View.GONE
        name.text = item.player.name
        team.text = item.player.teamName
        HolderExtensions.bindFlags(flags, flagHelper.toFlagIds(item.player.flag.toTypedArray()))
        setStats(item)
        callback.loadPlayerLogo(item.player.avatar, playerLogo)
        // Reassigned on every bind, so a recycled row reports the current player's tagId.
        itemView.setOnClickListener { callback.onPlayerTap(item.player.tagId) }
    }

    /**
     * With three stats, the first column is hidden and the values fill columns 1 to 3; for
     * example, [a, b, c] goes to column1, column2 and column3. With four stats, column0 is shown
     * again. Any other size leaves all four views as the previous bind left them.
     */
    private fun setStats(item: TournamentStatsPlayerItem) {
        when (item.stats.size) {
            3 -> {
                column0.visibility = View.GONE
                column1.text = item.stats.get(0)
                column2.text = item.stats.get(1)
                column3.text = item.stats.get(2)
            }
            4 -> {
                column0.visibility = View.VISIBLE
                column0.text = item.stats.get(0)
                column1.text = item.stats.get(1)
                column2.text = item.stats.get(2)
                column3.text = item.stats.get(3)
            }
        }
    }

    interface Callback {
        fun loadPlayerLogo(logo: String?, logoView: ImageView)
        fun onPlayerTap(id: Long)
    }

}
