package ru.pelrorex.modules.feed.api.model

import com.google.gson.annotations.SerializedName

/**
 * The picture a document shares to social networks, with its size in pixels (0 when unknown).
 */
data class SocialImage(
    @SerializedName("link") val link: String = "",
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0
)
