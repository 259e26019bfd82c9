/*
 * Holds one league row for the switcher list and tells the diffing code when two rows match.
 */
package ru.pelrorex.modules.fantasy.runners.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

data class FantasyLeagueItem(val name: String, val url: String, val flag: Int) : Item(),
    DiffItem<FantasyLeagueItem> {
    /**
     * Url alone identifies a league; name and flag are compared as content.
     */
    override fun areItemsTheSame(newItem: FantasyLeagueItem): Boolean = url == newItem.url

    override fun areContentsTheSame(newItem: FantasyLeagueItem): Boolean = name == newItem.name && flag == newItem.flag
}
