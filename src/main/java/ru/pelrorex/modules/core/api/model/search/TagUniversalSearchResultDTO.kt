package ru.pelrorex.modules.core.api.model.search

import com.google.gson.annotations.SerializedName

/**
 * One block of tags found by the tag search.
 */
class TagUniversalSearchResultDTO(
    @SerializedName("items") val items: List<TagInfoDTO> = emptyList()
) {
    /**
     * A found tag: ids, name, logo, sport, type id and the country of its flag.
     */
    class TagInfoDTO(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("tag_id") val tagId: Long = 0,
        @SerializedName("name") val tagName: String? = null,
        @SerializedName("logo") val logo: String? = null,
        @SerializedName("sport_id") val sportId: Long = 0,
        @SerializedName("tag_type") val tagType: Int = 0,
        @SerializedName("country_id") val countryId: Int = 0,
    )
}
