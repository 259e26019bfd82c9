/*
 * Adapter delegate that claims each UniteAdRequestItem in a mixed Item list and creates a
 * UniteAdRequestHolder for it. Binding does nothing, so the holder shows only what its constructor
 * sets up.
 */
package ru.pelrorex.modules.ads.framework.unite.view

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ui.items.Item

class UniteAdRequestDelegate : AbsListItemAdapterDelegate<UniteAdRequestItem, Item, UniteAdRequestHolder>() {

    companion object {
        /**
         * The layout resource id serves as this delegate's view type constant.
         */
        val VIEW_TYPE = R.layout.item_ad_request
    }

    override fun onCreateViewHolder(parent: ViewGroup) = UniteAdRequestHolder(parent)

    override fun isForViewType(
            item: Item, items: MutableList<Item>, position: Int
    ) = item is UniteAdRequestItem

    override fun onBindViewHolder(
            item: UniteAdRequestItem, holder: UniteAdRequestHolder, payloads: MutableList<Any>
    ) {
        // Do nothing
    }
}
