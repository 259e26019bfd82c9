/*
 * Contract for a source of UI Items, selected by source params SP and paged by list params LP,
 * with a refresh flag on each read.
 */
package ru.pelrorex.modules.core.api.datasource

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.ui.items.Item

interface DataSource<SP : SourceParams, LP : ListParams> {
    val isMultiPage: Boolean
    suspend fun getList(source: SP, params: LP, refresh: Boolean): List<Item>
    suspend fun getItem(source: SP, params: ItemParams, refresh: Boolean): Item
    suspend fun getAllCachedItemParams(source: SP): List<ItemParams>
    suspend fun update(source: SP, item: Item)
}
