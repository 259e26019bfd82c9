package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * Where a document opens: its Android app link (when it has one) and its mobile web address.
 */
data class PageInfo(
    @SerializedName("appLink") val appLink: String? = null,
    @SerializedName("mobileURL") val url: String? = null,
)
