/*
 * Gson model of a single app-link property and content pair, both defaulting to empty.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

data class AppLinkInfo(
    @SerializedName("property") val property: String = "",
    @SerializedName("content") val content: String = ""
)
