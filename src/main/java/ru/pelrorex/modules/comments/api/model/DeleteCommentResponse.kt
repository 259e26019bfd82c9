package ru.pelrorex.modules.comments.api.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the comments API to deleting comments: success, or the server's message.
 */
class DeleteCommentResponse {
    var success: Boolean = false
        private set

    @SerializedName("message")
    var errorMessage: String = ""
        private set
}
