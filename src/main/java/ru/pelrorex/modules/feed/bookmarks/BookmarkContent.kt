package ru.pelrorex.modules.feed.bookmarks

import com.google.gson.annotations.SerializedName

/**
 * The content of a saved document, kept as JSON in its bookmark file (the database row holds the
 * rest): the HTML content, the structured body (as JSON), the authors and the media link.
 */
class BookmarkContent(
    @SerializedName("id") val id: Long,
    @SerializedName("content") val content: String?,
    @SerializedName("structuredBody") val structuredBody: String?,
    @SerializedName("authors") val authors: List<String>?,
    @SerializedName("media") val media: String?
)
