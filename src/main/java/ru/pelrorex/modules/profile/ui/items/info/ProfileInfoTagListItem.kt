/*
 * Describes a tag list row that carries no data of its own.
 */
package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

internal class ProfileInfoTagListItem : Item(), DiffItem<ProfileInfoTagListItem> {

    override fun areContentsTheSame(newItem: ProfileInfoTagListItem): Boolean {
        // With no fields, content can never differ once identity matches.
        return true
    }

    override fun areItemsTheSame(newItem: ProfileInfoTagListItem): Boolean {
        // Identity is by reference, so a freshly built instance counts as a different row from the
        // old one.
        return this === newItem
    }
}
