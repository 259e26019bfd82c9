/*
 * List item that carries a profile feed section and uses the show-all layout resource as its view
 * type.
 */
package ru.pelrorex.modules.profile.ui.items.info.feed

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection

class ProfileFeedShowAllItem(
    val section: ProfileFeedSection,
) : Item() {
    companion object {
        val VIEW_TYPE = R.layout.item_profile_show_all
    }
}
