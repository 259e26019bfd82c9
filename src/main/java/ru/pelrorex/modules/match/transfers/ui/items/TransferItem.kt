/*
 * Immutable row model for one transfer, plus the diff callbacks a list adapter uses to match rows
 * and compare their contents.
 */
package ru.pelrorex.modules.match.transfers.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

data class TransferItem(
        val playerTagId: Long,
        val image: String?,
        val name: String,
        val amplua: String,
        val date: String,
        val cost: String?,
        val teamFromTagId: Long,
        val teamFromName: String?,
        val teamFromFlagResId: Int,
        val teamToTagId: Long,
        val teamToName: String?,
        val teamToFlagResId: Int
) : Item(), DiffItem<TransferItem> {

    override fun areItemsTheSame(newItem: TransferItem): Boolean {
        // A row with a non-positive player id never matches any other row, so it is treated as a
        // new item. Otherwise identity is the player id alone.
        return playerTagId > 0 && playerTagId == newItem.playerTagId
    }

    override fun areContentsTheSame(newItem: TransferItem): Boolean {
        return this == newItem
    }
}
