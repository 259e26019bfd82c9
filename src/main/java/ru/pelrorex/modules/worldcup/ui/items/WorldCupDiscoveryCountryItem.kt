/*
 * A list row pairing a country with its favorite flag, with diff callbacks that match rows by tag
 * and compare only the flag.
 */
package ru.pelrorex.modules.worldcup.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.worldcup.data.model.WorldCupCountry

data class WorldCupDiscoveryCountryItem(
    val country: WorldCupCountry,
    val isFavorite: Boolean
) : Item(), DiffItem<WorldCupDiscoveryCountryItem> {

    override fun areItemsTheSame(newItem: WorldCupDiscoveryCountryItem): Boolean {
        // Identity is the tag id, so two items with different country objects but the same tagId
        // count as one row.
        return country.tagId == newItem.country.tagId
    }

    override fun areContentsTheSame(newItem: WorldCupDiscoveryCountryItem): Boolean {
        // Only the favorite flag is compared, so other changes to country under the same tag go
        // unnoticed by diffing.
        return isFavorite == newItem.isFavorite
    }

    override fun getChangePayload(newItem: WorldCupDiscoveryCountryItem): Any? {
        // Every content change yields the same non-null payload, 1.
        return 1
    }

    companion object
}
