/*
 * Reads and changes user or guest match subscriptions over GraphQL through Apollo. Each call runs
 * one operation and throws on GraphQL errors via getDataOrThrowErrors. It converts between the
 * schema's string ids and the Long ids callers use, and mutations also throw when the returned
 * status is false.
 */
package ru.pelrorex.modules.core.repositories

import com.apollographql.apollo3.ApolloClient
import javax.inject.Inject
import ru.pelrorex.graphql.core.GetGuestMatchSubscriptionsQuery
import ru.pelrorex.graphql.core.GetUserMatchSubscriptionsQuery
import ru.pelrorex.graphql.core.SubscribeMatchMutation
import ru.pelrorex.graphql.core.UnsubscribeMatchMutation
import ru.pelrorex.modules.graphql.getDataOrThrowErrors

class FavoriteMatchesRemoteRepository @Inject constructor(
    private val apolloClient: ApolloClient,
) {
    /**
     * Ids that do not parse as Long are skipped, so the result can be shorter than the server
     * list.
     */
    suspend fun getUserFavoriteMatches(): List<Long> = apolloClient
        .query(GetUserMatchSubscriptionsQuery())
        .execute()
        .getDataOrThrowErrors()
        .matchSubscriptions.subscriptions
        .mapNotNull { it.id.toLongOrNull() }

    /**
     * Uses the same id mapping as the user query, applied to the guest subscription list.
     */
    suspend fun getGuestFavoriteMatches(): List<Long> = apolloClient
        .query(GetGuestMatchSubscriptionsQuery())
        .execute()
        .getDataOrThrowErrors()
        .matchSubscriptions.subscriptions
        .mapNotNull { it.id.toLongOrNull() }

    /**
     * All ids go in one mutation, and a false status throws, so failure reaches callers only as an
     * exception.
     */
    suspend fun addFavoriteMatches(matchIds: List<Long>) {
        val status = apolloClient
            .mutation(SubscribeMatchMutation(matchIds.map { it.toString() }))
            .execute()
            .getDataOrThrowErrors()
            .subscribeMatch.status

        if (!status) throw FavoriteMatchesSubscribeException()
    }

    /**
     * Mirrors addFavoriteMatches, using the unsubscribe mutation and the same exception on a false
     * status.
     */
    suspend fun removeFavoriteMatches(matchIds: List<Long>) {
        val status = apolloClient
            .mutation(UnsubscribeMatchMutation(matchIds.map { it.toString() }))
            .execute()
            .getDataOrThrowErrors()
            .unsubscribeMatch.status

        if (!status) throw FavoriteMatchesSubscribeException()
    }

    /**
     * Because it is private, callers outside this class can catch it only as a plain Exception.
     */
    private class FavoriteMatchesSubscribeException : Exception()
}
