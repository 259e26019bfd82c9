/*
 * Offset paging: skip offset items and fetch count, by default 0 and 30.
 */
package ru.pelrorex.modules.core.api.datasource.params.list

import kotlinx.parcelize.Parcelize

@Parcelize
data class OffsetListParams(
    override val offset: Int = 0,
    val count: Int = 30
) : ListParams
