/*
 * Opens NewNotificationsSubscription on the injected ApolloClient and returns its raw responses as
 * a cold Flow, so nothing is sent until the Flow is collected, and response errors are left to the
 * collector.
 */
package ru.pelrorex.modules.notifications.data

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription

class NotificationGraphqlSubscriptionRepository @Inject constructor(
    private val apolloClient: ApolloClient,
) :
    NotificationSubscriptionRepository {

    override fun notificationsSubscribe(): Flow<ApolloResponse<NewNotificationsSubscription.Data>> {
        return apolloClient
            .subscription(NewNotificationsSubscription())
            .toFlow()
    }
}
