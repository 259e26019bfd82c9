/*
 * Gson model of a property and content string pair, both defaulting to empty strings.
 */
package ru.pelrorex.modules.profile.api.model

import com.google.gson.annotations.SerializedName

data class AppLinkInfo(
    @SerializedName(value = "property")
    val property: String = "",
    @SerializedName(value = "content")
    val content: String = ""
)
