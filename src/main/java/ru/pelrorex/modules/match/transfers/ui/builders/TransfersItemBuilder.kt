/*
 * Turns transfer API models into TransferItem rows for a list. The list overload hands each
 * element to the single-item build. That build copies ids and names, builds a date line with an
 * optional type label, formats the cost in millions of euros, and looks up both team flags through
 * Countries and flagHelper. A null amplua becomes an empty string, and a missing team flag falls
 * back to country id 0.
 */
package ru.pelrorex.modules.match.transfers.ui.builders

import javax.inject.Inject

import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.transfers.data.api.model.Transfer
import ru.pelrorex.modules.match.transfers.data.api.model.TransferType
import ru.pelrorex.modules.match.transfers.ui.items.TransferItem
import ru.pelrorex.modules.utils.text.FloatUtils

class TransfersItemBuilder @Inject constructor(
    private val resourceManager: ResourceManager,
    private val flagHelper: FlagHelper
) {

    fun build(transfers: List<Transfer>): List<Item> {
        return transfers.map { build(it) }
    }

    fun build(transfer: Transfer): Item {
        return TransferItem(
            playerTagId = transfer.playerTag,
            image = transfer.playerLogo,
            name = transfer.playerName,
            amplua = transfer.amplua.orEmpty(),
            date = buildDateString(transfer),
            cost = buildCost(transfer),
            teamFromTagId = transfer.teamTagFrom,
            teamFromName = transfer.teamFromName,
            teamFromFlagResId = flagHelper.getFlagResId(Countries.get(transfer.teamTagFromFlag?.id ?: 0)),
            teamToTagId = transfer.teamTagTo,
            teamToName = transfer.teamToName,
            teamToFlagResId = flagHelper.getFlagResId(Countries.get(transfer.teamTagToFlag?.id ?: 0))
        )
    }

    private fun buildDateString(transfer: Transfer): String {
        val builder = StringBuilder()
        // The timestamp is multiplied by 1000L, so the formatter gets milliseconds, and the Long
        // literal keeps the product in Long arithmetic.
        builder.append(DateTimeUtils.formatDateWithYear(transfer.transferTime.timestamp * 1000L))
        val transferType = TransferType.byId(transfer.type)
        // UNKNOWN and MOVE leave the result as the date alone. Any other type appends ", " and its
        // localized name.
        if (transferType != TransferType.UNKNOWN && transferType != TransferType.MOVE) {
            builder.append(", ")
            builder.append(resourceManager.getString(transferType.nameStrId))
        }
        return builder.toString()
    }

    private fun buildCost(transfer: Transfer): String? {
        // A zero or negative cost gives null instead of a string. A positive cost such as 12.5
        // becomes "€ " + FloatUtils.floatToString(12.5) + " M".
        return if (transfer.cost > 0f) {
            "€ " + FloatUtils.floatToString(transfer.cost) + " M"
        } else {
            null
        }
    }
}
