/*
 * Gson model of a published document with id, type key, title, published timestamp, optional top
 * image URL and page info. The body text is kept private.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName(value = "id")
    val id: Long = 0,
    @SerializedName(value = "type")
    val type: String = "",
    @SerializedName(value = "title")
    val title: String = "",
    @SerializedName(value = "text")
    private val text: String = "",
    @SerializedName(value = "published")
    val publishedTimeStamp: Long = 0,
    @SerializedName(value = "topImage")
    val imageUrl: String? = null,
    @SerializedName(value = "pageInfo")
    val pageInfo: PageInfo? = null
) {
    companion object {
        private val map = mapOf(
            "post" to "пост",
            "status" to "статус",
            "article" to "статья",
            "news" to "новость"
        )

        /**
         * Looks up the Russian label for a type key and returns null for any key other than post,
         * status, article or news.
         */
        fun getType(key: String) = map[key]
    }
}
