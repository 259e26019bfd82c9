/*
 * Holds one bookmaker's row: logo, name, links, three odds and top flags. It checks a newer row
 * for the same identity and for the same content, and bases equals and hashCode on those checks.
 */
package ru.pelrorex.modules.match.ui.items.match

import kotlin.Triple
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class BookmakerItem(
    val bookmakerId: Long,
    val name: String,
    val bookmakerLogo: String,
    val url: String,
    val buttonUrl: String,
    val broadcastUrl: String,
    val pollButtonUrl: String,
    val homeTeamCoef: String,
    val drawCoef: String,
    val guestteamCoef: String,
    val isTop: Triple<Boolean, Boolean, Boolean>,
    hasDraw: Boolean
) : Item(), DiffItem<BookmakerItem> {

    var hasDraw: Boolean = hasDraw
        private set

    override fun areItemsTheSame(newItem: BookmakerItem): Boolean {
        return bookmakerId == newItem.bookmakerId
    }

    override fun areContentsTheSame(newItem: BookmakerItem): Boolean {
        // Only the logo, name and three odds count here, so a change to a link, isTop or hasDraw
        // alone leaves the content equal.
        return bookmakerLogo == newItem.bookmakerLogo &&
                name == newItem.name &&
                homeTeamCoef == newItem.homeTeamCoef &&
                drawCoef == newItem.drawCoef &&
                guestteamCoef == newItem.guestteamCoef
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != BookmakerItem::class.java) {
            return false
        }

        other as BookmakerItem

        // equals needs the same id and the same content, while hashCode uses only the id, so equal
        // rows always share a hash.
        return areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun hashCode(): Int {
        return bookmakerId.hashCode()
    }
}
