/*
 * Show-more row for one profile section; its data-class equals covers text, section and
 * inProgress, so a change to any of them rebinds it.
 */
package ru.pelrorex.modules.profile.ui.items.info

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.ui.model.ProfileInfoSection

data class ProfileInfoShowMoreItem(val text: String, val section: ProfileInfoSection, val inProgress: Boolean) : Item() {

    companion object {

        val VIEW_TYPE = R.id.view_type_profile_info_show_more
    }
}
