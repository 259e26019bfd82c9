package ru.pelrorex.modules.feed.api.model.recommender_new

import com.google.gson.annotations.SerializedName

/**
 * A page of the new recommender's feed: the recommended documents and the pagination of the next
 * page.
 */
class NewRecommenderFeedResponse(
    @SerializedName("items") val items: List<Item> = emptyList(),
    @SerializedName("pagination") val pagination: NewRecommenderPagination = NewRecommenderPagination.Initial
) {
    /**
     * A recommended document: its id and type, title, picture, section, counters, publication
     * time (epoch seconds) and addresses.
     */
    class Item(
        @SerializedName("id") val id: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("image") val image: String? = null,
        @SerializedName("section") val section: String? = null,
        @SerializedName("comments") val commentsCount: Int = 0,
        @SerializedName("rate") val rate: Int = 0,
        @SerializedName("ctime") val time: Long = 0,
        @SerializedName("url") val url: String? = null,
        @SerializedName("applink") val applink: String? = null
    )
}
