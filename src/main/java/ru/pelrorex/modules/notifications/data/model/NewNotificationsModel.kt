package ru.pelrorex.modules.notifications.data.model

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.pelrorex.modules.notifications.api.model.Notification

/**
 * Hands notifications that arrive through the subscription to an open notifications list; a
 * notification that arrives while no list collects is not replayed (the list loads it anyway).
 */
@Singleton
class NewNotificationsModel @Inject constructor() {

    private val notifications = MutableSharedFlow<Notification>(extraBufferCapacity = 16)

    fun getNewNotificationFlow(): Flow<Notification> = notifications.asSharedFlow()

    fun onReceive(notification: Notification) {
        notifications.tryEmit(notification)
    }
}
