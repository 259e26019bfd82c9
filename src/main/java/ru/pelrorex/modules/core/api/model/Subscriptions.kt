package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * What a device is subscribed to for pushes: tags, events (matches) and sections (sports). A list
 * missing from the answer reads as empty.
 */
data class Subscriptions(
    @SerializedName("fav_tags") val tags: List<Long> = emptyList(),
    @SerializedName("events") val events: List<Long> = emptyList(),
    @SerializedName("sections") val categories: List<Long> = emptyList(),
)
