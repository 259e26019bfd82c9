/*
 * Tells RecyclerView's DiffUtil how to match and compare bookmaker bonus rows and the footer row
 * when the list changes. Bonus items are matched by name and then compared field by field. A
 * footer matches any other footer, and any other pairing counts as different.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil

import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.core.ui.items.Item

class BookmakerBonusDiffUtilItemCallback : DiffUtil.ItemCallback<Item>() {

    /**
     * A bonus item keeps its identity across updates as long as its name stays the same, so two
     * items with the same name are treated as one row.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        if (oldItem is BookmakerBonusItem && newItem is BookmakerBonusItem) {
            oldItem.name == newItem.name
        } else {
            oldItem is BookmakerFooterItem && newItem is BookmakerFooterItem
        }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. For example, the same name
     * with a new bgColor returns false, so the row is rebound in place instead of being removed
     * and inserted again.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        if (oldItem is BookmakerBonusItem && newItem is BookmakerBonusItem) {
            oldItem.name == newItem.name
                    && oldItem.bigLogo == newItem.bigLogo
                    && oldItem.bonus == newItem.bonus
                    && oldItem.url == newItem.url
                    && oldItem.descriptionShort == newItem.descriptionShort
                    && oldItem.sportsRating == newItem.sportsRating
                    && oldItem.recommendation == newItem.recommendation
                    && oldItem.bgColor == newItem.bgColor
                    && oldItem.textColor == newItem.textColor
                    && oldItem.buttonBgColor == newItem.buttonBgColor
                    && oldItem.buttonTextColor == newItem.buttonTextColor
                    && oldItem.buttonInfoBgColor == newItem.buttonInfoBgColor
                    && oldItem.buttonInfoTextColor == newItem.buttonInfoTextColor
                    && oldItem.starFillColor == newItem.starFillColor
                    && oldItem.starBlankColor == newItem.starBlankColor
        } else oldItem is BookmakerFooterItem && newItem is BookmakerFooterItem
}
