package ru.pelrorex.modules.match.legacy.api.model

import com.google.gson.annotations.SerializedName

/**
 * A video of a match as match_video.json gives it.
 */
data class MatchVideoDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("src")
    val src: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("is_licensed")
    val isLicensed: Boolean,
    @SerializedName("likes_count")
    val likesCount: Int
)
