/*
 * Gson request model holding optional feed filters: excluded tag ids, rating thresholds carried as
 * strings, and a ctime hour limit.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

class ContentFilters(
    @SerializedName("exclude_tags") private val excludeTags: List<Long>?,
    @SerializedName("rate_plus") private val plusRating: String?,
    @SerializedName("rate_total") private val totalRating: String?,
    @SerializedName("ctime") private val maxHours: Int?
)
