/*
 * Sidebar drawer entry that maps an integer kind to a tag type string. getInfo returns that
 * string, and toString uses it as well.
 */
package ru.pelrorex.modules.match.legacy.ui.sidebar

import androidx.annotation.LayoutRes
import ru.pelrorex.modules.core.ui.sidebar.CustomUrlPrimaryDrawerItem
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.utils.text.StringUtils

class TagDrawerItem(kind: Int) : CustomUrlPrimaryDrawerItem() {
    /**
     * Only kinds 1, 2 and 4 have their own tags; 3, 0 and every other value fall back to
     * "other_tag".
     */
    private val type: String = when (kind) {
        1 -> "team_tag"
        2 -> "player_tag"
        4 -> "tournament_tag"
        else -> "other_tag"
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.item_sidebar_tag
    }

    override fun getInfo(): String {
        return type
    }

    override fun toString(): String {
        // The name is left out when it is null or its text is empty.
        return if (name != null && StringUtils.notEmpty(name.text)) {
            "{ type: $type; id: $identifier; name: ${name.text} }"
        } else {
            "{ type: $type; id: $identifier }"
        }
    }
}
