/*
 * Transfer direction filter, with a string value for each direction and null for ALL.
 */
package ru.pelrorex.modules.match.transfers.data.api.model

enum class TransferMoveType(val value: String?) {
    IN("in"),
    OUT("out"),
    ALL(null)
}
