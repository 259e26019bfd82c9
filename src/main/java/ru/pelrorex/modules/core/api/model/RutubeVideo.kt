/*
 * Carries the thumbnail_url value Gson reads from JSON; null when missing.
 */
package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

class RutubeVideo(
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String? = null
)
