package ru.pelrorex.modules.core.api.model.search

import com.google.gson.annotations.SerializedName

/**
 * A popular tag: ids, name, logo, sport, type id and the country of its flag.
 */
class PopularTagDTO(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("tag_id") val tagId: Long = 0,
    @SerializedName("name") val tagName: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("sport_id") val sportId: Long = 0,
    @SerializedName("tag_type") val tagType: Int = 0,
    @SerializedName("country_id") val countryId: Int = 0,
)
