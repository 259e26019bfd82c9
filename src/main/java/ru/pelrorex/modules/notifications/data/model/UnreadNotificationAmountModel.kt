package ru.pelrorex.modules.notifications.data.model

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The number of unread notifications, as the server last reported it; the mark-all-read button is
 * enabled while it is above zero.
 */
@Singleton
class UnreadNotificationAmountModel @Inject constructor() {

    private val amount = MutableStateFlow(0)

    fun changeUnreadAmount(value: Int) {
        amount.value = value
    }

    fun getUnreadExistsFlow(): Flow<Boolean> = amount.map { it > 0 }.distinctUntilChanged()
}
