/*
 * Declares how notifications are loaded, marked read and reset. saveParams writes the page's last
 * id and has-more flag into the caller's params, which then act as the cursor for the next load.
 */
package ru.pelrorex.modules.notifications.data

import ru.pelrorex.modules.notifications.api.NotificationParams
import ru.pelrorex.modules.notifications.api.model.Notification

interface NotificationRepository {

    suspend fun getNotifications(params: NotificationParams): List<Notification>

    suspend fun markReadNotification(ids: Array<String>): Boolean

    suspend fun resetUnseenNotification(): Boolean

    fun saveParams(params: NotificationParams, lastId: Long, hasMore: Boolean) {
        params.lastId = lastId
        params.hasMore = hasMore
    }

}
