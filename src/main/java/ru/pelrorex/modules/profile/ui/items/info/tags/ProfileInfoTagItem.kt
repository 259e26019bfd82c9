/*
 * Holds one tag row for a profile info list and supplies the two DiffItem checks: two rows are the
 * same item when their tag ids match, and their contents match only when all eight fields are
 * equal.
 */
package ru.pelrorex.modules.profile.ui.items.info.tags

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.storage.model.match.TagType

data class ProfileInfoTagItem(
        val objectId: Long,
        val tagId: Long,
        val type: TagType,
        val sportId: Long,
        val name: String,
        val image: String?,
        val subscribers: String,
        val subscribed: Boolean
) : Item(),
        DiffItem<ProfileInfoTagItem> {

    override fun areItemsTheSame(newItem: ProfileInfoTagItem) = tagId == newItem.tagId

    override fun areContentsTheSame(newItem: ProfileInfoTagItem) = this == newItem

    companion object {
        /**
         * The layout resource id doubles as the view type.
         */
        val VIEW_TYPE = R.layout.item_profile_info_tag
    }
}
