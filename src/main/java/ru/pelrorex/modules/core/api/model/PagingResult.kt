/*
 * A page of items plus a total and next key; a null key ends paging.
 */
package ru.pelrorex.modules.core.api.model

open class PagingResult<Key, Data>(
        val data: List<Data>,
        val totalCount: Int,
        val nextKey: Key?
) {
    val hasMore: Boolean get() = nextKey != null

    val isEmpty: Boolean get() = data.isEmpty()

    val isNotEmpty: Boolean get() = !isEmpty
}
