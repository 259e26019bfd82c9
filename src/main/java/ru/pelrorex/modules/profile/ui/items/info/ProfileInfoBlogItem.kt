/*
 * Describes a blog row in a profile info section. Identity uses the blog id, content uses full
 * equality, and a payload marks changes that leave the visible text and image untouched.
 */
package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.model.ProfileInfoSection

data class ProfileInfoBlogItem(
    val section: ProfileInfoSection,
    val blogId: Long,
    val name: String,
    val subtitle: String,
    val webname: String,
    val image: String,
    val subscribed: Boolean,
    val inProgress: Boolean = false
) : Item(), DiffItem<ProfileInfoBlogItem> {

    override fun areItemsTheSame(newItem: ProfileInfoBlogItem): Boolean {
        return blogId == newItem.blogId
    }

    override fun areContentsTheSame(newItem: ProfileInfoBlogItem): Boolean {
        return this == newItem
    }

    override fun getChangePayload(newItem: ProfileInfoBlogItem): Any? {
        // The marker is returned whenever image, name and subtitle all match, whichever other
        // field differs. For example, flipping subscribed from false to true with the same text
        // gives "PAYLOAD_SUBSCRIBED"; a renamed blog gives null.
        return if (image == newItem.image && name == newItem.name && subtitle == newItem.subtitle) {
            "PAYLOAD_SUBSCRIBED"
        } else {
            null
        }
    }

    companion object {
        /**
         * Unlike the other rows, the view type here is an id resource, not a layout.
         */
        val VIEW_TYPE = R.id.view_type_profile_info_blog
    }
}
