/*
 * Declares the Retrofit endpoints for feeds, single feed entries, blog data, blog subscription and
 * advert tracking, all as suspend functions. List endpoints page with a from offset and a count
 * that defaults to 30. Most of them send api_version 2 by default.
 */
package ru.pelrorex.modules.feed.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import ru.pelrorex.modules.core.api.model.Result
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData
import ru.pelrorex.modules.core.api.model.search.universal.BlogSubscriptionInfo
import ru.pelrorex.modules.feed.api.model.BlogInfo
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.FeedDetails
import ru.pelrorex.modules.feed.api.model.FeedWrapper

interface FeedApi {

    /**
     * The type argument is placed into the path, so type "news" requests
     * /stat/export/iphone/news.json.
     */
    @GET("/stat/export/iphone/{type}.json")
    suspend fun getFeed(
            @Path("type") type: String,
            @Query("category_id") categoryId: Long,
            @Query("from") from: Int,
            @Query("count") count: Int = 30,
            @Query("api_version") version: Int = 2
    ): FeedWrapper

    /**
     * The filter argument is sent under the query name type.
     */
    @GET("/stat/export/iphone/lenta.json")
    suspend fun getPersonalFeed(
            @Query("type") filter: String,
            @Query("from") from: Int,
            @Query("count") count: Int = 30,
            @Query("api_version") version: Int = 2
    ): FeedWrapper

    /**
     * Retrofit repeats a query for each list or array element, so two tags give tag_id=1&tag_id=2.
     * A null value leaves the query out. startTime is sent as from_time.
     */
    @GET("/stat/export/iphone/tag_lenta_with_filters.json")
    suspend fun getTagListFeed(@Query("tag_id") tagIds: List<Long>?,
                               @Query("available_content_types[]") types: Array<String>?,
                               @Query("main_only") mainOnly: Int,
                               @Query("from_time") startTime: Long,
                               @Query("geo") geo: String? = null,
                               @Query("count") count: Int = 30,
                               @Query("api_version") version: Int = 2): FeedWrapper

    /**
     * Uses the same endpoint as getTagListFeed, but sends tags under tag_id[] and never sends geo.
     */
    @GET("/stat/export/iphone/tag_lenta_with_filters.json")
    suspend fun getTagListPersonalFeed(@Query("tag_id[]") tagIds: List<Long>?,
                                       @Query("available_content_types[]") types: Array<String>?,
                                       @Query("main_only") mainOnly: Int,
                                       @Query("from_time") startTime: Long,
                                       @Query("count") count: Int = 30,
                                       @Query("api_version") version: Int = 2): FeedWrapper

    /**
     * The type argument is prefixed to _item, so type "blog" requests blog_item.json with the id
     * query.
     */
    @GET("/stat/export/iphone/{type}_item.json")
    suspend fun getFeedContent(@Path("type") type: String, @Query("id") id: Long): Feed

    /**
     * The second argument is sent as bookmaker_id.
     */
    @GET("/stat/export/iphone/news_match_betting.json")
    suspend fun getNewsMatchBetting(@Query("news_id") id: Long, @Query("bookmaker_id") matchId: Int): List<BookmakersData>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. The region argument is sent as blog_id.
     */
    @GET("stat/export/iphone/blog_info.json")
    suspend fun getBlogInfo(@Query("blog_id") region: Long?, @Query("blog_name") userBlogName: String?): BlogInfo

    @GET("/stat/export/iphone/blog_posts.json")
    suspend fun getBlogPostsFeed(
            @Query("blog_name") name: String?,
            @Query("from") from: Int,
            @Query("count") count: Int = 30,
            @Query("api_version") apiVersion: Int = 2
    ): FeedWrapper

    @GET("/stat/export/iphone/blog_post.json")
    suspend fun getBlogPostContent(@Query("id") id: Long): Feed

    @GET("/stat/export/iphone/objecttaglist.json")
    suspend fun getFeedDetails(
            @Query("type") type: String,
            @Query("id") id: Long
    ): FeedDetails

    /**
     * Either key may be null, in which case Retrofit leaves it out of the query.
     */
    @GET("/stat/export/iphone/blog_subscribe_info.json")
    suspend fun isSubscribeToBlog(
            @Query("blog_id") blogId: Long?,
            @Query("blog_name") blogName: String?
    ): BlogSubscriptionInfo

    /**
     * Sent as a form-encoded body with blog_id and json fields, where json defaults to true.
     */
    @FormUrlEncoded
    @POST("ajax/user/subscribe.html")
    suspend fun subscribeToBlog(
            @Field("blog_id") blogId: Long,
            @Field("json") isJsonIgnored: Boolean = true
    ): Result

    /**
     * Sends the same form fields as subscribeToBlog to the unsubscribe path.
     */
    @FormUrlEncoded
    @POST("ajax/user/unsubscribe.html")
    suspend fun unsubscribeFromBlog(
            @Field("blog_id") blogId: Long,
            @Field("json") isJsonIgnored: Boolean = true
    ): Result

    /**
     * The request goes to the given URL instead of a path declared here. With no declared return
     * type, the response body is not converted into a model.
     */
    @GET
    suspend fun trackAdvertOnFeedOpen(@Url url: String?)

    /**
     * Static fields for the Java callers (FeedApi.typesAll, FeedApi.typesArticle).
     */
    companion object {
        @JvmField val typesNews = arrayOf("news")
        @JvmField val typesPosts = arrayOf("blog")
        @JvmField val typesArticle = arrayOf("article")
        // typesAll holds the three single-type values above plus video.
        @JvmField val typesAll = arrayOf("news", "article", "blog", "video")
    }
}
