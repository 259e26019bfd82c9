/*
 * Declares the Retrofit endpoints for the status feed, posting and reposting statuses, share
 * attachments and the friend list. Each call is a suspend function whose JSON reply maps to a
 * wrapper or model type. A Retrofit query parameter passed as null is left out of the request URL.
 */
package ru.pelrorex.modules.statuses.api.services

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import ru.pelrorex.modules.statuses.api.model.AttachedImageRestrictions
import ru.pelrorex.modules.statuses.api.model.CreatedStatusShareInfo
import ru.pelrorex.modules.statuses.api.model.StatusFriendsChangesResult
import ru.pelrorex.modules.statuses.api.model.StatusFriendsList
import ru.pelrorex.modules.statuses.api.model.wrappers.StatusWrapper
import ru.pelrorex.modules.statuses.api.model.wrappers.StatusesListWrapper

interface StatusApi {

    /**
     * The feed is paged by passing the id of the last status already loaded as last_status_id, and
     * type may be null to omit the filter.
     */
    @GET("/stat/export/iphone/status/list.json")
    suspend fun getStatuses(@Query("last_status_id") lastId: Long, @Query("type") type: String?): StatusesListWrapper

    /**
     * Same paging as getStatuses, narrowed to one sport_id.
     */
    @GET("/stat/export/iphone/status/sport.json")
    suspend fun getSportStatuses(@Query("sport_id") sportId: Long, @Query("type") type: String?, @Query("last_status_id") lastId: Long): StatusesListWrapper

    /**
     * Same paging as getStatuses, narrowed to one tag_id.
     */
    @GET("/stat/export/iphone/status/tag.json")
    suspend fun getTagStatuses(@Query("tag_id") tagId: Long, @Query("type") type: String?, @Query("last_status_id") lastId: Long): StatusesListWrapper

    @GET("/stat/export/iphone/status/one.json")
    suspend fun getStatus(@Query("id") id: Long): StatusWrapper

    /**
     * source_type is sent as a plain integer code that the caller supplies.
     */
    @POST("/stat/export/iphone/status/repost.json")
    suspend fun repostStatus(@Query("id") id: Long, @Query("source_type") source: Int): StatusWrapper

    /**
     * The status text travels as a query parameter, not a request body, and shareId and appType go
     * alongside it.
     */
    @POST("/stat/export/iphone/status/save.json")
    suspend fun sendStatus(@Query("text") text: String?, @Query("share_id") shareId: Long, @Query("source_type") source: Int, @Query("app_type") appType: String?): StatusWrapper

    @GET("stat/export/iphone/share/addimagerules.json")
    suspend fun getAttachedImageRestrictions(): AttachedImageRestrictions

    /**
     * Registers a web page URL as a share and returns the server's description of the created
     * share.
     */
    @POST("/stat/export/iphone/share/add.json")
    suspend fun addWebUrlAttachment(@Query("url") url: String): CreatedStatusShareInfo

    /**
     * The image is sent as a single multipart part, which the caller must build with its own field
     * name and media type.
     */
    @Multipart
    @POST("/stat/export/iphone/share/addimage.json")
    suspend fun addImageAttachment(@Part image: MultipartBody.Part): CreatedStatusShareInfo

    /**
     * Fetches the ids of the friends of the given user; StatusFriendsManager calls it with the
     * signed-in user's id.
     */
    @GET("/stat/export/iphone/get_user_friends.json")
    suspend fun getFriendsList(@Query("id") userId: Long): StatusFriendsList

    /**
     * Both friend calls use GET, and the result reports success that StatusFriendsManager checks
     * before touching its cache.
     */
    @GET("/stat/export/iphone/user/add_friend.json")
    suspend fun subscribeToUser(@Query("user_id") userId: Long): StatusFriendsChangesResult

    @GET("/stat/export/iphone/user/del_friend.json")
    suspend fun unsubscribeFromUser(@Query("user_id") userId: Long): StatusFriendsChangesResult
}
