/*
 * Parcelable request parameters for statuses: type and ids are fixed, while paging position and
 * swipe flag can be changed in place.
 */
package ru.pelrorex.modules.statuses.sources

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.pelrorex.modules.core.util.StatusType

@Parcelize
data class StatusParams(
    val type: StatusType = StatusType.UNDEFINED,
    val tagId: Long = 0,
    val sportId: Long = 0,
    var id: Long = 0,
    var offset: Int = 0,
    var lastStatusId: Long = 0,
    var isSwipeable: Boolean = false
) : Parcelable {

    /**
     * Goes back to the first page by clearing both paging cursors.
     */
    fun resetOffset() {
        offset = 0
        lastStatusId = 0
    }

}
