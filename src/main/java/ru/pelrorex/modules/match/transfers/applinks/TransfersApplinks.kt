/*
 * Builds the app link that leads back to a transfers screen from its parameters. A section link
 * points at the transfers host with all or top. Otherwise a tag screen gets a tag link whose tab
 * encodes the move direction. Cases with no matching screen return an empty link instead of
 * failing.
 */
package ru.pelrorex.modules.match.transfers.applinks

import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.transfers.data.api.model.TransferMoveType
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType
import ru.pelrorex.modules.match.transfers.ui.TransfersParams

object TransfersApplinks {

    fun Transfers(isSection: Boolean, params: TransfersParams, moveType: TransferMoveType): AppLink {
        return when {
        isSection -> AppLink("transfers/" + when (params) {
            is TransfersParams.Tag -> "all"
            is TransfersParams.Top -> "top"
        })
        // For example, a team tag with tagId 5 and moveType OUT gives a team tag link with id 5
        // and tab transfers/out, while a null tagId becomes 0.
        params is TransfersParams.Tag -> TagApplinks.Tag(
                type = when (params.type) {
                    TransferTagType.TEAM -> TagApplinks.Type.TEAM
                    TransferTagType.TOURNAMENT -> TagApplinks.Type.TOURNAMENT
                    else -> return AppLink("")
                },
                tagId = params.tagId ?: 0,
                id = TagTabId.OTHER("transfers/" + when (moveType) {
                    TransferMoveType.IN -> "in"
                    TransferMoveType.OUT -> "out"
                    // This return leaves the whole function, so ALL moves give an empty link
                    // rather than a tag link.
                    TransferMoveType.ALL -> return AppLink("")
                })
        )
        // Top parameters outside a section have no link and get an empty one.
        params is TransfersParams.Top -> AppLink("")
        else -> throw NoWhenBranchMatchedException()
        }
    }
}
