/*
 * Search result item for a user. It reports DocType.USER and has a mutable Int isFriend field,
 * which copy carries into a fresh instance.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.adapters.delegates.search.UsersSearchAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class UserSearchItem(
    id: Long = 0,
    val name: String = "",
    val avatar: String = "",
    val link: String = "",
    val userBalls: Int = 0,
    var isFriend: Int = 0
): Item(id) {

    companion object {}

    override fun getViewType(): Int  {
        return UsersSearchAdapterDelegate.VIEW_TYPE
    }

    override fun getDocType(): DocType  {
        return DocType.USER
    }

    override fun getDocTypeId(): Int {
        return getDocType().id
    }

    /**
     * Passes id and every constructor value in order, so changing isFriend on the copy does not
     * touch this item.
     */
    fun copy(): UserSearchItem {
        return UserSearchItem(id, name, avatar, link, userBalls, isFriend)
    }
}
