package ru.pelrorex.modules.match.transfers.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType

/**
 * What a transfers list shows: the transfers of a tag (a team, a tournament, or all when the tag
 * is null) or the top transfers of the last days.
 */
sealed class TransfersParams : Parcelable {

    @Parcelize
    data class Tag(val type: TransferTagType, val tagId: Long?) : TransfersParams()

    @Parcelize
    data class Top(val days: Int) : TransfersParams()
}
