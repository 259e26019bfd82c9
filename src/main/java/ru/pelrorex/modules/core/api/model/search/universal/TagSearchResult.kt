package ru.pelrorex.modules.core.api.model.search.universal

import com.google.gson.annotations.SerializedName

/**
 * A tag found by the search: its ids, name, sport, kind (type id and display name), app link and
 * logo.
 */
class TagSearchResult(
    @SerializedName("id") val objectId: Long = 0,
    @SerializedName("tag_id") val tagId: Long = 0,
    @SerializedName("name") val tagName: String = "",
    @SerializedName("sport_id") val sportId: Long = 0,
    @SerializedName("sport_name") val sportName: String = "",
    @SerializedName("tag_type") val tagType: Int = 0,
    @SerializedName("type") val tagTypeName: String = "",
    @SerializedName("applink") val link: String = "",
    @SerializedName("img") val images: String = "",
    @SerializedName("doc_type_id") val docType: Int = 0,
) : SearchResult {
    val id: Long get() = objectId
    val name: String get() = tagName
    val logo: String get() = images
    val appLink: String get() = link
    val type: String get() = tagTypeName
}
