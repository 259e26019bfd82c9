package ru.pelrorex.modules.statuses.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a status shares, ready to show: a page (title, description, site, picture) or a picture
 * (image with its thumbnail and size). linkUrl is what a tap opens: the app link when the page is
 * the site's own, else its web address.
 */
@Parcelize
data class StatusAttachment(
    val id: Long,
    val type: String?,
    val objectId: Long,
    val title: String?,
    val description: String?,
    val site: String?,
    val url: String?,
    val applink: String?,
    val imageUrl: String?,
    val thumbUrl: String?,
    val imageWidth: Float,
    val imageHeight: Float
) : Parcelable {

    val linkUrl: String?
        get() = applink?.takeIf { it.isNotEmpty() } ?: url

    /**
     * A picture uploaded with the status rather than a shared page.
     */
    val isImage: Boolean
        get() = type == TYPE_IMAGE

    val isVideo: Boolean
        get() = type == TYPE_VIDEO

    companion object {
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
    }
}
