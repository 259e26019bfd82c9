/*
 * Page metadata carrying app link property and content pairs.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class PageInfo(
        @SerializedName("appLinks") val appLinks: List<AppLinkInfo>? = null,
        @SerializedName("mobileURL") private val url: String = "") {
    /**
     * Transient keeps Gson from serializing the lazy delegate; the map is built on first access,
     * empty for null appLinks, and a repeated property keeps its last content.
     */
    @delegate:Transient
    val linksMap: HashMap<String, String> by lazy {
        HashMap<String, String>().apply {
            appLinks?.forEach {
                put(it.property, it.content)
            }
        }
    }
}
