/*
 * A Retrofit interface for the extended feed endpoints: index page sections, the personal feed,
 * poll status and poll voting, each returned as an RxJava Observable.
 */
package ru.pelrorex.modules.feed.extended.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedResponse

import rx.Observable

interface ExtendedFeedApi {

    /**
     * This overload selects the section by numeric id and wraps the list in a Response. Callers
     * can then read the HTTP status and headers themselves instead of getting an error emission on
     * a non-2xx reply.
     */
    @GET("/stat/export/iphone/main_page.json")
    fun getIndexFeedSections(
        @Query("section_id") sectionId: Long,
        @Query("sort") sort: String
    ): Observable<Response<List<IndexPageSection>>>

    /**
     * This overload hits the same path but selects the section by name and emits the parsed body
     * directly.
     */
    @GET("/stat/export/iphone/main_page.json")
    fun getIndexFeedSections(
        @Query("section_name") sectionName: String,
        @Query("sort") sort: String
    ): Observable<List<IndexPageSection>>

    @GET("/stat/export/iphone/v1/personal_feed.json")
    fun getPersonalFeed(
        @Query("count") count: Int,
        @Query("exclude_id") excludeId: String,
        @Query("exclude_type") excludeType: String,
        @Query("from") from: Long
    ): Observable<PersonalFeedResponse>

    /**
     * Both poll calls send their arguments as query parameters on a POST with no body, and their
     * responses are left untyped.
     */
    @POST("/stat/export/iphone/poll_user_status.json")
    fun getPollStatus(
        @Query("id") id: Long
    ): Observable<Any>

    @POST("/stat/export/iphone/poll_vote.json")
    fun voteForPoll(
        @Query("id") id: Long,
        @Query("variant") variant: Long
    ): Observable<Any>
}
