/*
 * Gson model of a document author, holding a numeric id and a nick.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("nick") val nick: String = ""
)
