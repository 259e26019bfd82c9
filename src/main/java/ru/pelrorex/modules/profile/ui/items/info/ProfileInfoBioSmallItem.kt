package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.profile.R

/**
 * One line of the user's bio: what it is (title) and its value (content), side by side.
 */
internal data class ProfileInfoBioSmallItem(
    val title: String,
    val content: String
) : Item(), DiffItem<ProfileInfoBioSmallItem> {

    override val viewType: Int
        get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: ProfileInfoBioSmallItem): Boolean = title == newItem.title

    override fun areContentsTheSame(newItem: ProfileInfoBioSmallItem): Boolean = this == newItem

    companion object {
        val VIEW_TYPE = R.layout.item_profile_info_bio_small
    }
}
