/*
 * Describes a single donations row whose only content is one display string.
 */
package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.profile.R

internal class ProfileInfoDonationsItem(val value: String) : Item(), DiffItem<ProfileInfoDonationsItem> {

    override fun areContentsTheSame(newItem: ProfileInfoDonationsItem): Boolean {
        return value == newItem.value
    }

    override fun areItemsTheSame(newItem: ProfileInfoDonationsItem): Boolean {
        // Any two donations items count as the same row, so a new list only updates its text when
        // value differs.
        return true
    }

    companion object {
        val VIEW_TYPE = R.layout.item_profile_info_donations
    }
}
