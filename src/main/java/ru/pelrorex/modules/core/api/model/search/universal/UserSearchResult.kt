package ru.pelrorex.modules.core.api.model.search.universal

import com.google.gson.annotations.SerializedName

/**
 * A user found by the search.
 */
class UserSearchResult(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("img") val avatar: String = "",
    @SerializedName("link") val link: String = "",
    @SerializedName("balls") val userBalls: Int = 0,
) : SearchResult
