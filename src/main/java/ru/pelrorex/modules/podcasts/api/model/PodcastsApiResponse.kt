/*
 * Gson model of the podcasts list config. It holds one podcast list for each of three country
 * keys, and each list is empty when its key is absent.
 */
package ru.pelrorex.modules.podcasts.api.model

import com.google.gson.annotations.SerializedName

/**
 * The podcasts list config, one list a country.
 */
data class PodcastsApiResponse(
    @SerializedName("ru") val ru: List<Podcast> = emptyList(),
    @SerializedName("by") val by: List<Podcast> = emptyList(),
    @SerializedName("ua") val ua: List<Podcast> = emptyList(),
) {

    /**
     * One podcast entry. All fields default to "" when missing from the JSON.
     */
    data class Podcast(
        @SerializedName("title") val title: String = "",
        @SerializedName("brief") val brief: String = "",
        @SerializedName("applink") val applink: String = "",
        @SerializedName("img") val img: String = "",
    )
}
