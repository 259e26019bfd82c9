package ru.pelrorex.modules.feed.api.model.recommender_new

import com.google.gson.annotations.SerializedName

/**
 * The page of the new recommender's feed; the server sends the pagination to ask for the next
 * page with.
 */
data class NewRecommenderPagination(
    @SerializedName("page") val page: Int = 1,
    @SerializedName("seed") val seed: String? = null
) {
    companion object {
        /** The first page. */
        val Initial = NewRecommenderPagination()
    }
}
