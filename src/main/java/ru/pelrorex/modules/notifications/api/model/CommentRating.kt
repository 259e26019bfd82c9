/*
 * Gson model holding a comment's plus and minus ratings as strings, empty by default.
 */
package ru.pelrorex.modules.notifications.api.model

import com.google.gson.annotations.SerializedName

data class CommentRating(
    @SerializedName(value = "plus")
    val plus: String = "",
    @SerializedName(value = "minus")
    val minus: String = ""
)
