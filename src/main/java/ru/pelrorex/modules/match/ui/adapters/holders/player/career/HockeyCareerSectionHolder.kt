/*
 * Binds a hockey career header row. The title takes stats[0], and the remaining entries fill the
 * five columns from the right. Orientation and the list's length decide how many columns are
 * shown. The background and text color come from the PlayerSectionItem.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.career

import android.content.res.Configuration
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class HockeyCareerSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.title)

    private val column0: TextView = itemView.findViewById(R.id.column0)
    private val column1: TextView = itemView.findViewById(R.id.column1)
    private val column2: TextView = itemView.findViewById(R.id.column2)
    private val column3: TextView = itemView.findViewById(R.id.column3)
    private val column4: TextView = itemView.findViewById(R.id.column4)
    private val columns = listOf(column0, column1, column2, column3, column4)

    fun bind(item: PlayerSectionItem) {
        itemView.setBackgroundColor(item.backgroundColor)
        setStat(title, item.stats[0], item.textColor)
        var i = if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 5 else 3
        // Clamping to lastIndex keeps short lists in range. In landscape with stats of size 4, i
        // becomes 3, so column4, column3 and column2 get stats[3], stats[2] and stats[1], and
        // column1 and column0 are hidden. stats must not be empty, because stats[0] is read above.
        i = min(item.stats.lastIndex, i)
        // Fill columns from the right; leftover columns are hidden
        columns.reversed().forEach {
            it.visibility = if (i > 0) View.VISIBLE else View.GONE
            if (i > 0) {
                setStat(it, item.stats[i], item.textColor)
                i--
            }
        }
    }

    private fun setStat(view: TextView, text: String, color: Int) {
        view.setTextColor(color)
        view.text = text
        view.visibility = View.VISIBLE
    }
}
