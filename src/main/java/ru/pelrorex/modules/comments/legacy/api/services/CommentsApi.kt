/*
 * Declares the Retrofit endpoints for reading, posting, editing, deleting and reporting comments.
 * @Path values are put into the URL and @Query values are added as query parameters, so the POST
 * calls here send their data in the URL rather than in a body. Read calls return Observable or
 * Single, for callers such as CommentInteractor to schedule.
 */
package ru.pelrorex.modules.comments.legacy.api.services

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.pelrorex.modules.comments.api.model.AbuseResponse
import ru.pelrorex.modules.comments.api.model.CommentReply
import ru.pelrorex.modules.comments.api.model.Comments
import ru.pelrorex.modules.comments.api.model.CommentsResponse
import ru.pelrorex.modules.comments.api.model.CommentsWrapper
import ru.pelrorex.modules.comments.api.model.DeleteCommentResponse
import ru.pelrorex.modules.comments.api.model.PostedCommentWrapper
import rx.Observable
import rx.Single

interface CommentsApi {

    /**
     * The type path segment is joined to the file name, so type "x" requests
     * /stat/export/iphone/x_comments.json; count and from page through the feed.
     */
    @GET("/stat/export/iphone/{type}_comments.json")
    fun getCommentsFeed(@Path("type") type: String, @Query("id") id: Long, @Query("count") count: Int,
                        @Query("from") offset: Int, @Query("order") order: String): Observable<CommentsWrapper>

    /**
     * Uses the same type naming as getCommentsFeed but returns only ids, not comment bodies.
     */
    @GET("/stat/export/iphone/{type}_comments_ids.json")
    fun getCommentIds(@Path("type") type: String, @Query("id") id: Long, @Query("order") order: String): Single<CommentsResponse>

    @GET("/stat/export/iphone/get_comments_by_ids.json")
    fun getCommentsByIds(@Query("id") ids: String): Single<Comments>

    @GET("/stat/export/iphone/comment.json")
    fun getCommentInfo(@Query("id") commentId: Long): Observable<CommentReply>

    @GET("/stat/export/iphone/status/comments.json")
    fun getStatusComments(@Query("id") id: Long, @Query("count") count: Int, @Query("from") offset: Int, @Query("order") order: String): Observable<CommentsWrapper>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the other paths start from the host root.
     */
    @POST("api/comment/mobile/v2/add.json")
    fun postComment(@Query("message") content: String, @Query("doc_id") objectId: Long,
                    @Query("doc_class_id") doc_class_id: String, @Query("source_type") sourceType: Long, @Query("p_comment_id") parentId: Long): Observable<PostedCommentWrapper>

    @POST("/api/comment/mobile/update.json")
    fun updateComment(@Query("comment_id") commentId: Long, @Query("message") message: String): Observable<PostedCommentWrapper>

    /**
     * Retrofit adds one comment_ids parameter for each array element.
     */
    @POST("/api/comment/mobile/delete.json")
    fun deleteComment(@Query("comment_ids") commentIds: LongArray): Single<DeleteCommentResponse>

    /**
     * Calls the same endpoint as deleteComment but parses the reply as PostedCommentWrapper.
     */
    @POST("/api/comment/mobile/delete.json")
    fun legacyDeleteComment(@Query("comment_ids") commentIds: LongArray): Single<PostedCommentWrapper>

    /**
     * CommentInteractor.complain passes its classComment as object_class and its reason as text.
     */
    @POST("/stat/export/iphone/abuse/add.json")
    fun addAbuse(@Query("object_id") commentId: Long, @Query("object_class") objectClass: String,
                 @Query("text") text: String): Single<AbuseResponse>


}
