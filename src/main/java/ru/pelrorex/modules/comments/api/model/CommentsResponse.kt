/*
 * Maps the JSON field comments_ids to a list of comment ids for Gson.
 */
package ru.pelrorex.modules.comments.api.model

import com.google.gson.annotations.SerializedName

data class CommentsResponse(

        @SerializedName("comments_ids")
        val commentsIds: List<Long> = emptyList()
)
