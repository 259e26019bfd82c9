package ru.pelrorex.modules.notifications.data

import com.apollographql.apollo3.ApolloClient

import javax.inject.Inject

import ru.pelrorex.graphql.notificatiions.MarkAllNotificationsMutation
import ru.pelrorex.graphql.notificatiions.UnreadAmountQuery
import ru.pelrorex.modules.notifications.data.model.UnreadNotificationAmountModel

/**
 * Reads the unread count over GraphQL and keeps the shared model in step with it; marking all
 * read sets the model to zero once the server confirms.
 */
class UnreadAmountGraphqlRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val model: UnreadNotificationAmountModel
) : UnreadAmountRepository {

    override suspend fun getUnreadAmount(): Int {
        val amount = apolloClient.query(UnreadAmountQuery()).execute()
            .dataAssertNoErrors.unreadNotificationsAmount.amount
        model.changeUnreadAmount(amount)
        return amount
    }

    override suspend fun markAllRead(): Boolean {
        val status = apolloClient.mutation(MarkAllNotificationsMutation(read = true)).execute()
            .dataAssertNoErrors.markAllNotifications.status
        if (status) {
            model.changeUnreadAmount(0)
        }
        return status
    }
}
