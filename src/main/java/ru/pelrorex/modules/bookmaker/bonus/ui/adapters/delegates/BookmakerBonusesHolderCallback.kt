package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates

import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem

/**
 * The three tap targets of a bonus card.
 */
interface BookmakerBonusesHolderCallback {

    fun openBottomSheetDialog(item: BookmakerBonusItem)

    fun openBookmakerUrl(item: BookmakerBonusItem)

    fun onButtonClick(item: BookmakerBonusItem)
}
