/*
 * Loads the comments for the current page of a CommentTreeParams, calling the API on the io
 * scheduler and delivering the unwrapped list on the Android main thread.
 */
package ru.pelrorex.modules.comments.repository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.pelrorex.modules.comments.api.model.Comment
import ru.pelrorex.modules.comments.api.services.CommentsApi

class CommentsAnswerRepository @Inject constructor(
    private val api: CommentsApi
) {

    fun getCommentsByIds(params: CommentTreeParams): Single<List<Comment>> = api.getCommentsByIds(params.getIds())
        .subscribeOn(Schedulers.io())
        .map { it.comments }
        .observeOn(AndroidSchedulers.mainThread())

}
