/*
 * Exposes the new-notification GraphQL subscription as a Flow of raw Apollo responses and leaves
 * parsing to the collector.
 */
package ru.pelrorex.modules.notifications.data

import com.apollographql.apollo3.api.ApolloResponse

import kotlinx.coroutines.flow.Flow

import ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription

interface NotificationSubscriptionRepository {

    fun notificationsSubscribe(): Flow<ApolloResponse<NewNotificationsSubscription.Data>>

}
