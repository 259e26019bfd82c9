/*
 * Handles the server side of favourite tags. A GraphQL query reads the list, and mutations add or
 * remove tags. Tournament details come from a REST API. Each GraphQL call goes through
 * getDataOrThrowErrors, so errors in the response surface as exceptions, and the mutations also
 * throw when the server's status flag is false.
 */
package ru.pelrorex.modules.core.repositories

import com.apollographql.apollo3.ApolloClient

import javax.inject.Inject

import ru.pelrorex.graphql.core.AddFavoriteTagsMutation
import ru.pelrorex.graphql.core.GetFavoriteTagsQuery
import ru.pelrorex.graphql.core.RemoveFavoriteTagsMutation
import ru.pelrorex.modules.core.api.model.TournamentFavoriteData
import ru.pelrorex.modules.core.api.services.FavoritesApi
import ru.pelrorex.modules.graphql.getDataOrThrowErrors
import ru.pelrorex.modules.storage.model.match.Favorite

/**
 * The user's favourite tags on the server (GraphQL subscriptions), and the tournament data that
 * gives old tournament favourites their tag ids.
 */
class FavoriteTagsRemoteRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val api: FavoritesApi,
) {
    suspend fun getFavorites(): List<GetFavoriteTagsQuery.Tag> = apolloClient
        .query(GetFavoriteTagsQuery())
        .execute()
        .getDataOrThrowErrors()
        .tagQueries.subscriptions.tags

    /**
     * Tag ids are sent as strings, and the whole list goes in one mutation, so the server reports
     * a single status for all of them.
     */
    suspend fun addFavoriteTags(favorites: List<Favorite>) {
        val status = apolloClient
            .mutation(AddFavoriteTagsMutation(favorites.map { it.tagId.toString() }))
            .execute()
            .getDataOrThrowErrors()
            .tagMutations.subscribe.status
        // A false status becomes FavoriteTagsSubscribeException, so a refused change reaches the
        // caller as a thrown exception, like a failed request.
        if (!status) throw FavoriteTagsSubscribeException()
    }

    suspend fun removeFavoriteTags(favorites: List<Favorite>) {
        val status = apolloClient
            .mutation(RemoveFavoriteTagsMutation(favorites.map { it.tagId.toString() }))
            .execute()
            .getDataOrThrowErrors()
            .tagMutations.unsubscribe.status
        if (!status) throw FavoriteTagsSubscribeException()
    }

    /**
     * The ids are sent as one comma-joined string, for example [12, 34] becomes "12,34".
     */
    suspend fun getTournamentsData(ids: List<Long>): List<TournamentFavoriteData> =
        api.getTournamentsData(ids.joinToString(","))

    /**
     * Private, so code outside this class can only catch it as Exception.
     */
    private class FavoriteTagsSubscribeException : Exception()
}
