/*
 * A stateless banner row whose diff callbacks report any two banners as the same item with the
 * same content.
 */
package ru.pelrorex.modules.worldcup.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.world_cup.R

class WorldCupBannerItem : Item(), DiffItem<WorldCupBannerItem> {

    override fun areItemsTheSame(newItem: WorldCupBannerItem): Boolean = true

    override fun areContentsTheSame(newItem: WorldCupBannerItem): Boolean = true

    companion object {
        /**
         * The layout resource id is used as the view type.
         */
        val VIEW_TYPE = R.layout.item_world_cup_banner
    }

}
