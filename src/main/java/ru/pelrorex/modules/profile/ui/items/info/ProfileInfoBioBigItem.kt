package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.profile.R

/**
 * One line of the user's bio: what it is (title) and its value (content), shown under the title as a block of text.
 */
internal data class ProfileInfoBioBigItem(
    val title: String,
    val content: String
) : Item(), DiffItem<ProfileInfoBioBigItem> {

    override val viewType: Int
        get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: ProfileInfoBioBigItem): Boolean = title == newItem.title

    override fun areContentsTheSame(newItem: ProfileInfoBioBigItem): Boolean = this == newItem

    companion object {
        val VIEW_TYPE = R.layout.item_profile_info_bio_big
    }
}
