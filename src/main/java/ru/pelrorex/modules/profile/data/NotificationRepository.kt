package ru.pelrorex.modules.profile.data

import io.reactivex.Single
import ru.pelrorex.modules.profile.api.NotificationParams
import ru.pelrorex.modules.profile.api.model.Notification

/**
 * Data source for paged notifications, marking notifications read, and resetting the unseen count.
 */
interface NotificationRepository {

    fun getNotifications(params: NotificationParams): Single<List<Notification>>

    fun markReadNotification(vararg ids: String): Single<Boolean>

    fun resetUnseenNotification(): Single<Boolean>

    /**
     * Default cursor update. Implementations call it after each page so that params hold the last
     * id and hasMore.
     */
    fun saveParams(params: NotificationParams, lastId: Long, hasMore: Boolean) {
        params.setLastId(lastId)
        params.setHasMore(hasMore)
    }

}
