/*
 * Describes the profile header as a single row holding title, avatar, flag drawable and rating
 * figures.
 */
package ru.pelrorex.modules.profile.ui.items.info

import androidx.annotation.DrawableRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

internal data class ProfileInfoHeaderItem(
    val title: String,
    val avatar: String?,
    @DrawableRes
    val flagResId: Int,
    val balls: Int,
    val status: String,
    val rating: String,
    val place: String
) : Item(), DiffItem<ProfileInfoHeaderItem> {

    override fun areContentsTheSame(newItem: ProfileInfoHeaderItem): Boolean {
        return this == newItem
    }

    override fun areItemsTheSame(newItem: ProfileInfoHeaderItem): Boolean {
        // At most one header is expected, so any two headers count as the same row. Content
        // equality over all fields decides whether it is redrawn.
        return true
    }

}
