package ru.pelrorex.modules.feed.api.model.recommender_new

import com.google.gson.annotations.SerializedName

/**
 * A request for a page of the new recommender's feed: the site it recommends from, how many
 * documents, which page and the filters.
 */
class NewRecommenderFeedRequest(
    @SerializedName("source") val source: String,
    @SerializedName("limit") val limit: Int,
    @SerializedName("pagination") val pagination: NewRecommenderPagination?,
    @SerializedName("filters") val filters: List<Filter>
) {
    class Filter(@SerializedName("source") val source: String)
}
