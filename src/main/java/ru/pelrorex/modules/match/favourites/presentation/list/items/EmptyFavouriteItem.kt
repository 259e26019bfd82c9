/*
 * Marks an empty favourite slot drawn by the empty-favourite delegate; equality is identity only,
 * so separate instances never match even though all share one hash.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.EmptyFavouriteAdapterDelegate

class EmptyFavouriteItem : Item() {
    override val viewType: Int get() {
        return EmptyFavouriteAdapterDelegate.VIEW_TYPE
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
