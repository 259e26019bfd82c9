/*
 * Search block item whose doc type comes from a raw id given at construction, plus a total count.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.adapters.delegates.search.SearchBlockAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class SearchBlockItem(
    private val _docTypeId: Int = 0,
    val total: Int = 0
): Item() {

    override fun getDocTypeId(): Int {
        return _docTypeId
    }

    /**
     * Resolves the stored id through DocType.byId, so with the default of 0 the result depends on
     * how byId treats 0.
     */
    override fun getDocType(): DocType  {
        return DocType.byId(getDocTypeId())
    }

    override fun getViewType(): Int  {
        return SearchBlockAdapterDelegate.VIEW_TYPE
    }
}
