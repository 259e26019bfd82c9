package ru.pelrorex.modules.core.api.model.search

import com.google.gson.annotations.SerializedName

/**
 * Popular tags, most popular first.
 */
class PopularTagsResponse(
    @SerializedName("result") val result: List<PopularTagDTO> = emptyList()
)
