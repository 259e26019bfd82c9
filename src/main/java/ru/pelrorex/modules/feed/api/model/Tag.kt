package ru.pelrorex.modules.feed.api.model

import com.google.gson.annotations.SerializedName

/**
 * A tag (team, player, tournament, ...) attached to a document, as objecttaglist.json gives it:
 * its name and picture, the app link that opens its page and its page on the site; a main tag (the document is about it) has isMain 1.
 * The heavier a tag (weight), the more the document is about it: the details screen lists tags by weight.
 */
data class Tag(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("img") val img: String = "",
    @SerializedName("applink") val applink: String = "",
    @SerializedName("url") val tagUrl: String = "",
    @SerializedName("isMain") val isMain: Int = 0,
    @SerializedName("weight") val weight: Int = 0
) {
    /** A tag can be shown only with a name and opened only with an app link. */
    val isValid: Boolean
        get() = name.isNotEmpty() && applink.isNotEmpty()
}
