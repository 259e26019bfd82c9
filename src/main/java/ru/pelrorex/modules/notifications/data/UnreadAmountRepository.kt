package ru.pelrorex.modules.notifications.data

/**
 * Contract for reading and clearing the unread notification count.
 */
interface UnreadAmountRepository {

    suspend fun getUnreadAmount(): Int

    /**
     * Returns true when the server confirms that everything is marked read.
     */
    suspend fun markAllRead(): Boolean
}
