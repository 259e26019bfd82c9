/*
 * Item for the loading footer row. Any two instances count as the same item with equal contents,
 * so diffing keeps a single footer.
 */
package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.ui.adapters.delegates.LoadingFooterAdapterDelegate
import ru.pelrorex.modules.core.ui.util.DiffItem

class LoadingFooterItem : Item(), DiffItem<LoadingFooterItem> {
    override val viewType: Int
        get() = LoadingFooterAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: LoadingFooterItem) = true

    override fun areContentsTheSame(newItem: LoadingFooterItem) = true
}
