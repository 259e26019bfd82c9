package ru.pelrorex.modules.comments.api.model.automoderator

import com.google.gson.annotations.SerializedName

/**
 * Answer of the automoderator's antihate check; result is null when the text could not be checked.
 */
class CommentAntihateResponse {
    val result: Result? = null

    class Result {
        @SerializedName("is_spam")
        private val spam: Int = 0

        /** 1 when the automoderator takes the text for spam or hate, else 0. */
        fun isSpam(): Int = spam
    }
}
