/*
 * Retrofit declarations for the legacy core endpoints: category and tournament export lists, app
 * list and version configs, rating votes, tag search and feedback submission. Return types mix
 * Retrofit Call with RxJava 1 Observable and Single. A Call must be executed or enqueued by the
 * caller. The Rx types start the request only on subscription and need an RxJava call adapter.
 */
package ru.pelrorex.modules.core.legacy.api.services

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.FeedbackResult
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.api.model.TagSearchResult
import ru.pelrorex.modules.core.api.model.Version
import ru.pelrorex.modules.core.api.model.apps.OurApps
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.storage.model.tournament.Tournament
import rx.Observable
import rx.Single

interface CoreApi {

    @GET("/stat/export/iphone/categories.json")
    fun getCategories(): Call<List<Category>>

    @GET("/storage/img/configs/apps_list_data/{locale}/apps.json")
    fun getOurApps(@Path("locale") locale: String?): Call<OurApps>

    /**
     * category_id goes in the query string. The popular and full tournament requests differ only
     * in the file path.
     */
    @GET("/stat/export/iphone/popular_tournaments.json")
    fun getPopularTournaments(@Query("category_id") categoryId: Long): Observable<List<Tournament>>

    @GET("/stat/export/iphone/all_tournaments.json")
    fun getTournaments(@Query("category_id") categoryId: Long): Observable<List<Tournament>>

    /**
     * appId becomes the file name in front of the .ad.json suffix.
     */
    @GET("/storage/img/configs/apps_last_version/{appId}.ad.json")
    fun getVersion(@Path("appId") appId: String?): Single<List<Version>>

    /**
     * Same endpoint and parameters as rateGood, but returns a Call instead of an Observable.
     * Retrofit leaves null query values out of the URL.
     */
    @POST("/rate/plus")
    fun rateGood1(@Query("format") format: String?, @Query("type") type: String?, @Query("id") id: String?): Call<Rate>

    @POST("/rate/plus")
    fun rateGood(@Query("format") format: String?, @Query("type") type: String?, @Query("id") id: String?): Observable<Rate>

    /**
     * Pairs with /rate/plus, with identical parameters and the same Call and Observable split.
     */
    @POST("/rate/fuuu")
    fun rateBad1(@Query("format") format: String?, @Query("type") type: String?, @Query("id") id: String?): Call<Rate>

    @POST("/rate/fuuu")
    fun rateBad(@Query("format") format: String?, @Query("type") type: String?, @Query("id") id: String?): Observable<Rate>

    /**
     * count is a primitive Int, so it is always sent.
     */
    @GET("/stat/export/iphone/search_tags.json")
    fun searchTags(@Query("query") query: String?, @Query("count") count: Int): Observable<List<TagSearchResult>>

    /**
     * Attachments travel as multipart parts while message and subject stay in the query string.
     * The overload below posts to the same URL with no parts.
     */
    @Multipart
    @POST("/stat/export/iphone/sendfeedback/")
    fun sendFeedback(@Part parts: Array<MultipartBody.Part>, @Query("message") message: String?, @Query("subject") subject: String?): Single<FeedbackResult?>?

    @POST("/stat/export/iphone/sendfeedback/")
    fun sendFeedback(@Query("message") message: String?, @Query("subject") subject: String?): Single<FeedbackResult?>
}
