package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("appLinks") val appLinks: List<AppLinkInfo>? = null,
    @SerializedName("mobileURL") val url: String = ""
) {
    /**
     * Built once on first access; with a duplicate property the last entry wins, and a null list
     * gives an empty map.
     */
    @delegate:Transient
    val linksMap: HashMap<String, String> by lazy {
        HashMap<String, String>().apply {
            appLinks?.forEach { info ->
                this[info.property] = info.content
            }
        }
    }
}
