/*
 * Gson model of a recommender document, holding its id, title, text, comment count, hot flag,
 * publish timestamp, top image, plus and minus rates, author and page info; every field has a
 * default, so Gson can construct it without arguments.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") private val type: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("text") val text: String? = "",
    @SerializedName("media") private val media: String? = "",
    @SerializedName("commentsCount") val commentsCount: Int = 0,
    @SerializedName("hot") val isHot: Boolean = false,
    @SerializedName("published") val publishedTimeStamp: Long = 0,
    @SerializedName("topImage") val imageUrl: String? = null,
    @SerializedName("plus") val ratePlus: Int = 0,
    @SerializedName("minus") val rateMinus: Int = 0,
    @SerializedName("author") val author: Author? = null,
    @SerializedName("pageInfo") val pageInfo: PageInfo? = null
)
