package ru.pelrorex.modules.notifications.data.model

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The number of notifications the user has not seen yet, shared by the badge and the code that
 * changes it (a new notification, opening the list, the server's count).
 */
@Singleton
class UnseenNotificationAmountModel @Inject constructor() {

    private val amount = MutableStateFlow(0)

    fun getUnseenAmountFlow(): StateFlow<Int> = amount.asStateFlow()

    fun changeUnseenAmount(value: Int) {
        amount.value = value
    }

    fun incrementAmount() {
        amount.update { it + 1 }
    }
}
