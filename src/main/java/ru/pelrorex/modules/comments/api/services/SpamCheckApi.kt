package ru.pelrorex.modules.comments.api.services

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.pelrorex.modules.comments.api.model.automoderator.CommentAntihateRequest
import ru.pelrorex.modules.comments.api.model.automoderator.CommentAntihateResponse

/**
 * The site's automoderator: checks a comment's text before it is posted.
 */
interface SpamCheckApi {

    @POST("/api/automoderator/comment/check.json")
    fun checkCommentByAntihate(@Body request: CommentAntihateRequest): Single<CommentAntihateResponse>
}
