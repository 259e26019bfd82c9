/*
 * Gson model of a comment notification with id, user, text, rating and a private published time.
 * The nested objects are nullable and default to null.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class CommentNotification(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("published")
    private val createdTime: DateTime? = null,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("rating")
    val rating: CommentRating? = null
)
