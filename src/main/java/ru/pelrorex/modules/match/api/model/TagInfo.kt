/*
 * Gson model of a tag: its id, name, logo, flags, type and sport, each mapped from the JSON key in
 * @SerializedName. Every parameter has a default, so fields missing from the payload keep those
 * defaults.
 */
package ru.pelrorex.modules.match.api.model

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.api.model.Flag

class TagInfo(
        @SerializedName("tag_id") val tagId: Long = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("big_logo") val bigLogo: String = "",
        @SerializedName("flag") val flag: List<Flag> = emptyList(),
        @SerializedName("tag_type") val tagType: Int = 0,
        @SerializedName("sport_id") private val sportId: Int = 0,
        @SerializedName("sport_name") private val sportName: String = ""
)
