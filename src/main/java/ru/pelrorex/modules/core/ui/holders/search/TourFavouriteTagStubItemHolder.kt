/*
 * Binds a stub list item by resizing the row view to the item's height, so the row acts as a blank
 * spacer of that height.
 */
package ru.pelrorex.modules.core.ui.holders.search

import android.view.View
import android.view.ViewGroup

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.search.StubItem

class TourFavouriteTagStubItemHolder(itemView: View) : BaseItemHolder<StubItem>(itemView) {

    override fun bindData(item: StubItem) {
        with(itemView) {
            val layoutParams = layoutParams
            val height = item.height
            // Layout params are reassigned only when the height changes, because assigning them
            // requests a new layout pass.
            if (layoutParams.height != height) {
                layoutParams.height = height
                itemView.layoutParams = layoutParams
            }
        }
    }
}
