package ru.pelrorex.modules.comments.api.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the comments API to adding or updating a comment: the comment as stored, or an error
 * status with the server's message.
 */
class PostedCommentWrapper {
    @SerializedName("comment")
    var postedComment: Comment = Comment()
        private set

    @SerializedName("message")
    var errorMessage: String? = null
        private set

    private var status: String? = null

    fun failed(): Boolean = status != STATUS_OK

    private companion object {
        const val STATUS_OK = "ok"
    }
}
