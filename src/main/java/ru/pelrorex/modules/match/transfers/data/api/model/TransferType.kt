/*
 * Maps numeric transfer type ids to types that carry a display string resource.
 */
package ru.pelrorex.modules.match.transfers.data.api.model

import androidx.annotation.StringRes
import ru.pelrorex.modules.match_transfers.R

enum class TransferType(
        val id: Int,
        @StringRes val nameStrId: Int
) {
    RENTAL(1, R.string.transfer_type_rental),
    MOVE(2, R.string.transfer_type_move),
    EXCHANGE(3, R.string.transfer_type_exchange),
    RETURN(4, R.string.transfer_type_return),
    UNKNOWN(-1, R.string.empty_string);

    companion object {

        /**
         * Any id not listed, such as 0, falls back to UNKNOWN, whose label is the empty string
         * resource.
         */
        fun byId(id: Int) = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
