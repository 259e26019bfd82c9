/*
 * Binds a divider row by copying the item's extras onto the row view, and keeps no state of its
 * own.
 */
package ru.pelrorex.modules.core.ui.holders

import android.view.View
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item

class DividerViewHolder(itemView: View) : BaseItemHolder<DividerItem>(itemView) {

    override fun bindData(item: DividerItem) = Item.copyExtrasToView(item, itemView)
}
