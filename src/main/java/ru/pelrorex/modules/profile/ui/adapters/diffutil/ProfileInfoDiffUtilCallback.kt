/*
 * Tells RecyclerView's DiffUtil how to match and compare profile info rows when a new list is
 * submitted. areItemsTheSame picks a key for each row kind. areContentsTheSame decides whether a
 * matched row must rebind. getChangePayload is called by DiffUtil only for matched rows whose
 * contents changed, and lets a blog row rebind in part. Rows of different kinds never match.
 */
package ru.pelrorex.modules.profile.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBestPostItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioBigItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBioSmallItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoBlogItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoHeaderItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoShowMoreItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoTagListItem
import ru.pelrorex.modules.profile.ui.items.info.ProfileSectionTitleItem

class ProfileInfoDiffUtilCallback : DiffUtil.ItemCallback<Item>() {

    /**
     * Keys per kind: headers always match each other, section titles match by type, best posts by
     * postId, blogs by blogId, bio rows by title, and show-more rows by section. For example, two
     * show-more items with the same section but different text match here, then fail
     * areContentsTheSame, so that row updates in place instead of being removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            oldItem is ProfileInfoHeaderItem && newItem is ProfileInfoHeaderItem -> true
            oldItem is ProfileSectionTitleItem<*> && newItem is ProfileSectionTitleItem<*> -> {
                return oldItem.type == newItem.type
            }
            oldItem is ProfileInfoTagListItem && newItem is ProfileInfoTagListItem -> {
                // A tag list matches only the very same instance, so a rebuilt tag list item is
                // treated as removing one row and inserting another.
                return oldItem === newItem
            }
            oldItem is ProfileInfoBestPostItem && newItem is ProfileInfoBestPostItem -> {
                return oldItem.postId == newItem.postId
            }
            oldItem is ProfileInfoBlogItem && newItem is ProfileInfoBlogItem -> {
                return oldItem.blogId == newItem.blogId
            }
            oldItem is ProfileInfoBioSmallItem && newItem is ProfileInfoBioSmallItem -> {
                return oldItem.title == newItem.title
            }
            oldItem is ProfileInfoBioBigItem && newItem is ProfileInfoBioBigItem -> {
                return oldItem.title == newItem.title
            }
            oldItem is ProfileInfoShowMoreItem && newItem is ProfileInfoShowMoreItem -> {
                return oldItem.section == newItem.section
            }
            else -> false
        }
    }

    /**
     * Most kinds fall back to full equals here, so any changed field, such as inProgress on a
     * show-more row, forces a rebind.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            oldItem is ProfileInfoHeaderItem && newItem is ProfileInfoHeaderItem -> {
                return oldItem == newItem
            }
            oldItem is ProfileSectionTitleItem<*> && newItem is ProfileSectionTitleItem<*> -> {
                return oldItem == newItem
            }
            oldItem is ProfileInfoBestPostItem && newItem is ProfileInfoBestPostItem -> {
                return oldItem == newItem
            }
            oldItem is ProfileInfoBlogItem && newItem is ProfileInfoBlogItem -> {
                return oldItem == newItem
            }
            oldItem is ProfileInfoTagListItem && newItem is ProfileInfoTagListItem -> {
                // Only the same instance reaches this branch, because areItemsTheSame checks
                // identity, so its contents are equal by definition.
                return true
            }
            oldItem is ProfileInfoBioSmallItem && newItem is ProfileInfoBioSmallItem -> {
                // Bio rows compare only content, since title is already equal once identity matched.
                return oldItem.content == newItem.content
            }
            oldItem is ProfileInfoBioBigItem && newItem is ProfileInfoBioBigItem -> {
                return oldItem.content == newItem.content
            }
            oldItem is ProfileInfoShowMoreItem && newItem is ProfileInfoShowMoreItem -> {
                return oldItem == newItem
            }
            else -> false
        }
    }

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        if (oldItem is ProfileInfoBlogItem && newItem is ProfileInfoBlogItem) {
            // Only the subscription state differs when the visible blog data is unchanged
            return if (oldItem.image == newItem.image && oldItem.name == newItem.name && oldItem.subtitle == newItem.subtitle) {
                "PAYLOAD_SUBSCRIBED"
            } else {
                null
            }
        }
        // Other kinds use the ItemCallback default, which returns null.
        return super.getChangePayload(oldItem, newItem)
    }
}
