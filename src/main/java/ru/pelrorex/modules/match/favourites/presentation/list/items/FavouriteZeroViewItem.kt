/*
 * Placeholder item for the favourites zero view; all instances of this class are equal and hash to
 * the delegate's view type, so diffing treats them as one item.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouriteZeroViewAdapterDelegate

class FavouriteZeroViewItem : Item() {
    override val viewType: Int get() {
        return FavouriteZeroViewAdapterDelegate.VIEW_TYPE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return viewType
    }
}
