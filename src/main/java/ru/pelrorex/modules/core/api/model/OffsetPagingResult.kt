/*
 * Builds an offset-keyed page whose next key is offset plus the items loaded.
 */
package ru.pelrorex.modules.core.api.model

import kotlin.math.max

class OffsetPagingResult<Data>(
        data: List<Data>,
        totalCount: Int,
        val offset: Int,
        hasMore: Boolean = (data.size + offset) < totalCount
) : PagingResult<Int, Data>(
        data = data,
        totalCount = totalCount,
        nextKey = if (hasMore) data.size + offset else null) {

    /**
     * Total 50, offset 20 and 10 items gives 20; the result is clamped at zero.
     */
    val moreCount: Int get() = max(0, totalCount - (offset + data.size))

}
