/*
 * Gson model of a comment inside a notification: author, publish time, text and rating under the
 * JSON keys shown.
 */
package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

data class CommentNotification(
    @SerializedName("id") val strId: String,
    @SerializedName("user") val user: User? = null,
    @SerializedName("published") private val createdTime: DateTime? = null,
    @SerializedName("text") val text: String = "",
    @SerializedName("rating") val rating: CommentRating? = null
)
