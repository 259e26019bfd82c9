/*
 * Marker rows for a paged tag list, one for loading and one for a placeholder, carrying no data.
 */
package ru.pelrorex.modules.profile.ui.items.info.tags

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

sealed class ProfileInfoTagPagingItem : Item(), DiffItem<ProfileInfoTagPagingItem> {
    /**
     * Two rows match when they share a subclass, and since they hold nothing, their contents
     * always compare equal.
     */
    override fun areItemsTheSame(newItem: ProfileInfoTagPagingItem) = javaClass == newItem.javaClass

    override fun areContentsTheSame(newItem: ProfileInfoTagPagingItem) = true

    class Loading: ProfileInfoTagPagingItem()

    class Placeholder: ProfileInfoTagPagingItem()
}
