package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("appLinks") val appLinks: List<AppLinkInfo>? = null,
    @SerializedName("mobileURL") val url: String = ""
) {
    /**
     * Built once at construction; with a duplicate property the last entry wins, and a null list
     * gives an empty map.
     */
    val linksMap: HashMap<String, String> = HashMap<String, String>().apply {
        appLinks?.forEach { info ->
            this[info.property] = info.content
        }
    }
}
