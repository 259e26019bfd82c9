package ru.pelrorex.modules.feed.api.model

import com.google.gson.annotations.SerializedName

/**
 * What objecttaglist.json adds to an opened document: its tags and the related documents.
 */
data class FeedDetails(
    @SerializedName("tags") val tags: List<Tag> = emptyList(),
    @SerializedName("related") val related: List<Feed> = emptyList()
)
