/*
 * Renders UserSearchItem results. It claims positions holding that type and creates
 * UserSearchHolder rows that share one callback. It forwards both the item and the change payloads
 * to the holder's bind.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchResultUserBinding
import ru.pelrorex.modules.core.ui.holders.search.UserSearchHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.UserSearchItem

class UsersSearchAdapterDelegate(
        private val callback: UserSearchHolder.Callback
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean =  items[position] is UserSearchItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            UserSearchHolder(
                    ItemSearchResultUserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    callback
            )

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as UserSearchHolder).bind(items[position] as UserSearchItem, payloads)
    }

    companion object {
        val VIEW_TYPE = R.layout.item_search_result_user
    }
}
