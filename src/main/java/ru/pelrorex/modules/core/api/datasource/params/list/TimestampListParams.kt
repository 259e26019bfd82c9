/*
 * Paging by offset plus the last item's timestamp; count defaults to 30 and stays private.
 */
package ru.pelrorex.modules.core.api.datasource.params.list

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimestampListParams(
    override val offset: Int = 0,
    val lastItemTimestamp: Long = 0,
    private val count: Int = 30
) : ListParams
