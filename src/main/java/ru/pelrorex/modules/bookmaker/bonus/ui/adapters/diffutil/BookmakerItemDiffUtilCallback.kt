/*
 * Tells RecyclerView's DiffUtil how to match and compare the three kinds of row in the bookmaker
 * list: bonus cards, the widget and the footer. Two bonus items are the same entry when their
 * names match. They have the same contents only when every displayed field, each color string
 * included, is equal. Any two widget items, or any two footer items, count as one unchanged entry.
 * Items of different classes never match, so DiffUtil treats a change of row kind as a removal
 * plus an insertion.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil

import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.core.ui.items.Item

class BookmakerItemDiffUtilCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            // The name is the identity key, so a renamed bookmaker becomes a new row, while a
            // recolored one stays the same row and is rebound as a content change.
            oldItem is BookmakerBonusItem && newItem is BookmakerBonusItem ->
                oldItem.name == newItem.name
            // Whatever the two widgets hold, they match, so the widget row keeps its position and
            // is never animated as a replacement.
            oldItem is BookmakerWidgetItem && newItem is BookmakerWidgetItem -> true
            oldItem is BookmakerFooterItem && newItem is BookmakerFooterItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            oldItem is BookmakerBonusItem && newItem is BookmakerBonusItem ->
                oldItem.name == newItem.name &&
                        oldItem.bigLogo == newItem.bigLogo &&
                        oldItem.bonus == newItem.bonus &&
                        oldItem.url == newItem.url &&
                        oldItem.descriptionShort == newItem.descriptionShort &&
                        oldItem.sportsRating == newItem.sportsRating &&
                        oldItem.recommendation == newItem.recommendation &&
                        oldItem.bgColor == newItem.bgColor &&
                        oldItem.textColor == newItem.textColor &&
                        oldItem.buttonBgColor == newItem.buttonBgColor &&
                        oldItem.buttonTextColor == newItem.buttonTextColor &&
                        oldItem.buttonInfoBgColor == newItem.buttonInfoBgColor &&
                        oldItem.buttonInfoTextColor == newItem.buttonInfoTextColor &&
                        oldItem.starFillColor == newItem.starFillColor &&
                        oldItem.starBlankColor == newItem.starBlankColor

            // Because this is always true, new data in a widget item alone does not make DiffUtil
            // rebind that row.
            oldItem is BookmakerWidgetItem && newItem is BookmakerWidgetItem -> true
            oldItem is BookmakerFooterItem && newItem is BookmakerFooterItem -> true
            else -> false
        }
    }
}
