/*
 * Item for a load-more error row. It keeps the base view type 0, and any two instances diff as
 * identical.
 */
package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.ui.util.DiffItem

class LoadingMoreErrorItem : Item(), DiffItem<LoadingMoreErrorItem> {
    override fun areItemsTheSame(newItem: LoadingMoreErrorItem) = true

    override fun areContentsTheSame(newItem: LoadingMoreErrorItem) = true
}
