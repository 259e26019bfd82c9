/*
 * Empty-result list item holding two string resource ids for its name and description, both
 * defaulting to 0.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.ui.adapters.delegates.search.SearchZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class SearchZeroDataItem(
        val nameStringRes: Int = 0,
        val descriptionStringRes: Int = 0

): Item() {

    override fun getViewType(): Int  {
        return SearchZeroDataAdapterDelegate.VIEW_TYPE
    }
}
