/*
 * Describes an empty-state row at the end of a paged list. section is typed as Any, while image,
 * action and message are drawable and string resource ids that each default to 0. As a data class,
 * its equality and hashing compare all four values.
 */
package ru.pelrorex.modules.core.ui.feed.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item

data class ZeroDataNextPageItem(
    val section: Any,
    @DrawableRes
    val image: Int = 0,
    @StringRes
    val action: Int = 0,
    @StringRes
    val message: Int = 0
) : Item() {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_zero_data_next_page
    }
}
