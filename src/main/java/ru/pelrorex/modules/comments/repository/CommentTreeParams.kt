/*
 * Splits comment ids into pages of 30 and keeps the index of the current page, which
 * incrementOffset advances.
 */
package ru.pelrorex.modules.comments.repository

import kotlin.collections.chunked

class CommentTreeParams(
    ids: List<String> = emptyList(),
    private var offset: Int = 0
) {

    // Ids are requested in pages of 30
    private val pagesId = mutableListOf<List<String>>().apply {
        addAll(ids.chunked(30))
    }

    fun resetOffset() {
        offset = 0
    }

    fun isFirstPage() = offset == 0

    fun incrementOffset() = offset++

    fun hasNextPage() = offset < pagesId.size - 1

    /**
     * Comma-joins the ids of the current page; an offset past the last page yields an empty
     * string.
     */
    fun getIds() = if (offset < pagesId.size) {
        pagesId[offset].joinToString(",") { it.toString() }
    } else {
        ""
    }

}
