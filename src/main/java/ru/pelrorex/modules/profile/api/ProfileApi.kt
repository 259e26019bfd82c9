/*
 * Retrofit interface in which every method sends a GET to the same GraphQL endpoint. Each passes
 * the whole query or mutation text in the query parameter and returns the untyped response as an
 * RxJava Single.
 */
package ru.pelrorex.modules.profile.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfileApi {

    @GET("/gql/graphql/")
    fun getUnseenAmount(@Query("query") unseenAmount: String): Single<Any>

    @GET("/gql/graphql/")
    fun getUnreadAmount(@Query("query") unreadAmountQuery: String): Single<Any>

    @GET("/gql/graphql/")
    fun getLastNotifications(@Query("query") notificationListQuery: String): Single<Any>

    @GET("/gql/graphql/")
    fun resetUnseenNotifications(@Query("query") mutation: String): Single<Any>

    @GET("/gql/graphql/")
    fun markReadNotifications(@Query("query") mutation: String): Single<Any>

    @GET("/gql/graphql/")
    fun markReadAllNotifications(@Query("query") mutation: String): Single<Any>
}
