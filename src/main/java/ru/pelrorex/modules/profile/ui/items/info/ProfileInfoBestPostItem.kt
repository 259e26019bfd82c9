/*
 * Describes a profile's best post as a list row, with diff checks based on the post id and on
 * whole-value equality.
 */
package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.profile.R

data class ProfileInfoBestPostItem(
    val postId: Long,
    val title: String,
    val image: String?,
    val rate: Rate,
    val date: String
) : Item(), DiffItem<ProfileInfoBestPostItem> {

    override fun areItemsTheSame(newItem: ProfileInfoBestPostItem): Boolean {
        // Row identity depends only on the post id, so a post whose title or rate changes is kept
        // as the same row.
        return postId == newItem.postId
    }

    override fun areContentsTheSame(newItem: ProfileInfoBestPostItem): Boolean {
        // Data-class equality compares all five constructor fields, each by its own equals. Any
        // difference, including in rate or date, counts as new content.
        return this == newItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_profile_info_best_post
    }
}
