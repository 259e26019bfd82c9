/*
 * Suggested tag from search; categoryId has no default, so no no-argument constructor exists, Gson
 * builds instances without one, and missing keys then give null or zero instead of the defaults.
 */
package ru.pelrorex.modules.core.api.model.search.universal

import com.google.gson.annotations.SerializedName

class SuggestionTag(
    @SerializedName("tag_id") val tagId: Long = 0L,
    @SerializedName("logo") val logo: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("applink") val appLink: String = "",
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("hide_for_tribuna") val hideForTribuna: Boolean = false
)
