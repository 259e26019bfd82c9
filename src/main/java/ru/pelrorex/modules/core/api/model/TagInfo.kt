package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * A tag (team, player, tournament, ...) as the tag info API and GraphQL give it. Absent keys keep
 * the defaults, so zero ids and empty strings mean missing data.
 */
class TagInfo(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("tag_id") val tagId: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("big_logo") val imageUrl: String = "",
    @SerializedName("tag_type") val tagType: Int = 0,
    @SerializedName("sport_id") val sportId: Int = 0,
    @SerializedName("sport_name") val sportName: String = "",
    @SerializedName("flag") val flag: List<Flag> = emptyList(),
) {
    /** The tag's big logo, the same as [imageUrl]. */
    val bigLogo: String get() = imageUrl
}
