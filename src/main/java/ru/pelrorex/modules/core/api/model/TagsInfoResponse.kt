package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * Several tags by id, in the order asked; null when the answer has none.
 */
class TagsInfoResponse(
    @SerializedName("tags") val tags: LinkedHashMap<Long, TagInfo>? = null
)
