/*
 * List item that wraps a stored favourite for the favourites delegate and carries a mutable
 * deletable flag.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouritesAdapterDelegate
import ru.pelrorex.modules.storage.model.match.Favorite

class FavouriteItem(
    val favourite: Favorite,
    var isDeletable: Boolean,
) : Item() {

    val tagId: Long get() = favourite.tagId

    override val viewType: Int get() {
        return FavouritesAdapterDelegate.VIEW_TYPE
    }

    /**
     * Equality and hash depend only on tagId, so items for the same tag match even when
     * isDeletable or other favourite fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as FavouriteItem
        return tagId == other.tagId
    }

    override fun hashCode(): Int {
        return tagId.hashCode()
    }
}
