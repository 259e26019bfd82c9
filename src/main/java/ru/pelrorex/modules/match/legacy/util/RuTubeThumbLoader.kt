/*
 * Turns a video link into a thumbnail URL: load extracts a video id from the link and asks
 * RutubeApi for that id's thumbnail. It returns null when no id is found or the API gives no
 * result.
 */
package ru.pelrorex.modules.match.legacy.util

import javax.inject.Inject
import ru.pelrorex.modules.match.legacy.api.services.RutubeApi

class RuTubeThumbLoader @Inject constructor(
    private val api: RutubeApi
) {

    private fun getVideoId(link: String): String? {
        // Patterns are tried in order and the first match wins; ids after tracks/ end at a dot,
        // the others at a slash.
        return get(link, "embed/", '/')
            ?: get(link, "tracks/", '.')
            ?: get(link, "video/", '/')
    }

    private operator fun get(link: String, startText: String, endSymbol: Char): String? {
        val startIndex = link.indexOf(startText)
        if (startIndex < 0) return null
        // Without the end symbol the id runs to the end of the link, so embed/42 and embed/42/x
        // both give 42, while embed//x gives an empty id rather than null.
        val endIndex = link.indexOf(endSymbol, startIndex + startText.length)
        return link.substring(startIndex + startText.length, if (endIndex == -1) link.length else endIndex)
    }

    suspend fun load(url: String): String? {
        val id = getVideoId(url)
        if (id == null) return null

        return api.getThumbnailUrl(id)?.thumbnailUrl
    }

    companion object
}
