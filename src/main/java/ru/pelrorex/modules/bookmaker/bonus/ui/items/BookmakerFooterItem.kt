/*
 * A footer row that holds the principles link. Both diff checks return true, so any two footers
 * count as one unchanged row, even when principlesUrl differs.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.items

import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class BookmakerFooterItem(
    val principlesUrl: String
) : Item(), DiffItem<BookmakerFooterItem> {

    override fun areItemsTheSame(newItem: BookmakerFooterItem): Boolean {
        return true
    }

    override fun areContentsTheSame(newItem: BookmakerFooterItem): Boolean {
        return true
    }

    companion object {
        val VIEW_TYPE = R.layout.item_bookmaker_coefs_footer
    }
}
