package ru.pelrorex.modules.core.ui.delegates

/**
 * Keeps the count of new notifications current while the main screen lives.
 */
interface NotificationSubscription {
    fun startListeningNewNotifications()
    fun clear()
}
