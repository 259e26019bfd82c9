/*
 * Models a document read from JSON, with Gson keys and defaults for absent fields. It derives a
 * DocType from its raw type string and offers a companion lookup of display labels for the same
 * type keys.
 */
package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.api.params.DocType

data class Document(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("type") val type: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("text") val text: String = "",
        @SerializedName("published") val publishedTimeStamp: Long = 0,
        @SerializedName("topImage") val imageUrl: String? = null,
        @SerializedName("pageInfo") val pageInfo: PageInfo? = null,
        @SerializedName("commentsCount") val commentsCount: Int = 0,
        @SerializedName("plus") val ratePlus: Int = 0,
        @SerializedName("minus") val rateMinus: Int = 0,
        @SerializedName("media") private val media: String? = "",
        @SerializedName("hot") val isHot: Boolean = false,
        @SerializedName("categoryId") val categoryId: Long = -1,
        @SerializedName("author") val author: Author? = null,
        @SerializedName("contentOption") val contentOption: ContentOption? = null,
        @SerializedName("blogId") val blogId: Long = 0,
        @SerializedName("blogWebName") val blogWebName: String? = null,
        @SerializedName("blogTitle") val blogTitle: String? = null
) {
    /**
     * Maps the four known type strings to DocType; anything else, such as "video" or the empty
     * default, yields NEWS.
     */
    val docType = when (type) {
        "news" -> DocType.NEWS
        "status" -> DocType.STATUS
        "article" -> DocType.MATERIAL
        "post" -> DocType.BLOG_POST
        else -> DocType.NEWS
    }

    companion object {
        private val map = mapOf(
                "news" to "новость",
                "status" to "статус",
                "article" to "статья",
                "post" to "пост")

        /**
         * Returns the label for a raw type key, or null for any key outside the four listed, so
         * getType("video") is null.
         */
        fun getType(key: String) = map[key]
    }
}
