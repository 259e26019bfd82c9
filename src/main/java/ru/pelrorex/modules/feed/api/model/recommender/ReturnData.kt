package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

/**
 * Class represents "return_data" object from recommender request.
 */
class ReturnData(
    @SerializedName("uid") private val uid: String,
    @SerializedName("domain") private val domain: Domain,
    @SerializedName("count") private val count: Int,
    @SerializedName("sort") private val sort: Boolean = true,
    @SerializedName("content_type") private val contentType: List<String>? = null,
    @SerializedName("content_filters") private val contentFilters: ContentFilters? = null
)
