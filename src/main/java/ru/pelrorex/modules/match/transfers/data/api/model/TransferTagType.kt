/*
 * The kind of tag that transfers are filtered by, with its string value.
 */
package ru.pelrorex.modules.match.transfers.data.api.model

enum class TransferTagType(val value: String) {
    TEAM("team"),
    TOURNAMENT("tournament"),
    ALL("all")
}
