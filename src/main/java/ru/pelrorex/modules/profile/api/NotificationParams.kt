/*
 * Mutable lastId and hasMore pair; resetParams restores the defaults 0 and true.
 */
package ru.pelrorex.modules.profile.api

data class NotificationParams(
    var lastId: Long = 0L,
    var hasMore: Boolean = true
) {
    fun resetParams() {
        lastId = 0L
        hasMore = true
    }
}
