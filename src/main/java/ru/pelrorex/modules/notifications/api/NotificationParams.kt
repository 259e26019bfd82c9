/*
 * Holds a last id and a more-available flag; resetParams restores their defaults, 0 and true.
 */
package ru.pelrorex.modules.notifications.api

data class NotificationParams(
    var lastId: Long = 0,
    var hasMore: Boolean = true
) {
    fun resetParams() {
        lastId = 0
        hasMore = true
    }
}
