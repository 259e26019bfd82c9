package ru.pelrorex.modules.notifications.data

import com.apollographql.apollo3.ApolloClient

import javax.inject.Inject

import ru.pelrorex.graphql.notificatiions.UnseenAmountQuery
import ru.pelrorex.modules.notifications.data.model.UnseenNotificationAmountModel

/**
 * Reads how many notifications the user has not seen and hands the count to the shared model,
 * which feeds the badge.
 */
class UnseenAmountRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val model: UnseenNotificationAmountModel
) {

    suspend fun getUnseenAmount(): Int {
        val amount = apolloClient.query(UnseenAmountQuery()).execute()
            .dataAssertNoErrors.unseenNotificationsAmount.amount
        model.changeUnseenAmount(amount)
        return amount
    }
}
