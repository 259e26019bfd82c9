package ru.pelrorex.modules.profile.data

import io.reactivex.Single

/**
 * Contract for reading and clearing the unread notification count.
 */
interface UnreadAmountRepository {

    fun getUnreadAmount(): Single<Int>

    /**
     * Emits true when the server confirms that everything is marked read.
     */
    fun markAllRead(): Single<Boolean>
}
