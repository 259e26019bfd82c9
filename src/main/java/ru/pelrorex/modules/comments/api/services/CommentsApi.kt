/*
 * Retrofit interface for comment endpoints: reporting abuse, posting, editing, fetching by ids,
 * loading one comment with its page, and deleting. The suspend functions are called from
 * coroutines and return the parsed body directly. The others return RxJava Observable or Single,
 * which perform the request only when subscribed.
 */
package ru.pelrorex.modules.comments.api.services

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import ru.pelrorex.modules.comments.api.model.AbuseResponse
import ru.pelrorex.modules.comments.api.model.CommentReply
import ru.pelrorex.modules.comments.api.model.Comments
import ru.pelrorex.modules.comments.api.model.DeleteCommentResponse
import ru.pelrorex.modules.comments.api.model.PostedCommentWrapper

interface CommentsApi {

    /**
     * Parameters go in the query string even though this is a POST; a non-2xx response makes this
     * suspend call throw.
     */
    @POST("/stat/export/iphone/abuse/add.json")
    suspend fun addAbuse(
        @Query("object_id") id: String,
        @Query("object_class") objectClass: String,
        @Query("text") text: String
    ): AbuseResponse

    @FormUrlEncoded
    @POST("api/comment/mobile/v3/add.json")
    fun postComment(
        @Field("message") message: String,
        @Field("doc_id") docId: Long,
        @Field("doc_class_id") docClassId: String,
        @Field("source_type") sourceType: Long,
        @Field("p_comment_id") parentId: String?
    ): Observable<PostedCommentWrapper>

    /**
     * Unlike postComment, the id and the new text go as query parameters rather than a form body.
     */
    @POST("/api/comment/mobile/update.json")
    fun updateComment(
        @Query("comment_id") commentId: String,
        @Query("message") message: String
    ): Observable<PostedCommentWrapper>

    /**
     * The ids go as one comma-separated string (CommentTreeParams.getIds).
     */
    @GET("/stat/export/iphone/get_comments_by_ids.json")
    fun getCommentsByIds(@Query("id") ids: String): Single<Comments>

    /**
     * The comment with the title, time and picture of the document it was left under.
     */
    @GET("/stat/export/iphone/comment.json")
    suspend fun getCommentInfo(@Query("id") commentId: String): CommentReply

    /**
     * Retrofit repeats comment_ids once for each list element.
     */
    @POST("/api/comment/mobile/delete.json")
    suspend fun deleteComment(@Query("comment_ids") commentIds: List<String>): DeleteCommentResponse
}
