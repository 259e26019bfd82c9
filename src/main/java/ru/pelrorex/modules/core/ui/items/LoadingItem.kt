/*
 * Loading placeholder item that carries a sportId. Diffing treats any two instances as the same
 * item with equal contents, even when their sportId differs.
 */
package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.ui.adapters.delegates.search.LoadingAdapterDelegate
import ru.pelrorex.modules.core.ui.util.DiffItem

class LoadingItem(
    val sportId: Long = 0
) : Item(), DiffItem<LoadingItem> {

    override val viewType: Int
        get() = LoadingAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: LoadingItem) = true

    override fun areContentsTheSame(newItem: LoadingItem) = true
}
