/*
 * Page-keyed result whose next key is page plus one, so page 3 gives 4.
 */
package ru.pelrorex.modules.core.api.model

class PagePagingResult<Data>(
        data: List<Data>,
        totalCount: Int,
        private val page: Int,
        private val pageSize: Int,
        val moreCount: Int,
        hasMore: Boolean
) : PagingResult<Int, Data>(data, totalCount, if (hasMore) page + 1 else null)
