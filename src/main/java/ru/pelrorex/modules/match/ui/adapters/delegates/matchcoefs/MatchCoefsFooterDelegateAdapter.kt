/*
 * Adapter delegate that claims MatchCoefsFooterItem rows in a RecyclerView list of Items. It
 * inflates the footer layout and creates a MatchCoefsFooterViewHolder that gets the onUrlTap
 * callback.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.matchcoefs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.holders.match.MatchCoefsFooterViewHolder
import ru.pelrorex.modules.match.ui.items.match.MatchCoefsFooterItem

class MatchCoefsFooterDelegateAdapter(
    private val onUrlTap: (Item, String) -> Unit
) : AbsListItemAdapterDelegate<MatchCoefsFooterItem, Item, MatchCoefsFooterViewHolder>() {

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item is MatchCoefsFooterItem
    }

    /**
     * With attachToRoot set to false, the layout gets the parent's layout params but is not added
     * to it, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MatchCoefsFooterViewHolder {
        return MatchCoefsFooterViewHolder(
            LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false),
            onUrlTap
        )
    }

    /**
     * Payloads are ignored, so every bind, partial ones included, rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: MatchCoefsFooterItem,
        holder: MatchCoefsFooterViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    companion object {
        /**
         * The layout resource id is also used as this delegate's view-type key.
         */
        val VIEW_TYPE = R.layout.item_bookmaker_coefs_footer
    }
}
