/*
 * Models one user row in the search results for a diffing list: rows match by userId, content
 * compares name, link and the friend and progress flags, and a payload marks flag changes.
 */
package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.search.R

data class UserSearchItem(
    val userId: Long,
    val name: String,
    val avatar: String,
    private val link: String,
    val userBalls: Int,
    val isFriend: Boolean,
    val inProgress: Boolean
) : Item(), DiffItem<UserSearchItem> {

    companion object {
        val VIEW_TYPE = R.layout.item_search_result_user
    }

    override val viewType get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: UserSearchItem) = userId == newItem.userId

    /**
     * Avatar and userBalls are not compared, so a change only there is not treated as new content.
     */
    override fun areContentsTheSame(newItem: UserSearchItem): Boolean {
        return name == newItem.name
            && link == newItem.link
            && isFriend == newItem.isFriend
            && inProgress == newItem.inProgress
    }

    override fun getChangePayload(newItem: UserSearchItem): Any? {
        // Returns 1 if isFriend or inProgress differs, e.g. inProgress going from true to false;
        // otherwise takeIf turns the 0 into null.
        return (if (isFriend != newItem.isFriend || inProgress != newItem.inProgress) 1 else 0).takeIf { it != 0 }
    }
}
