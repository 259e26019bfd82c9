/*
 * Renders poll items in the feed list. It claims every PollItem and inflates item_poll into a
 * binding. That binding goes to a PollHolder together with the image loader, the auth manager, the
 * poll callback and the optional title-click action. Each item is then bound into the holder.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemPollBinding
import ru.pelrorex.modules.feed.ui.holders.content.PollHolder
import ru.pelrorex.modules.feed.ui.items.content.PollItem

class PollItemAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val authManager: AuthManager,
    private val callback: PollHolder.Callback,
    private val onTitleClick: (() -> Unit)? = null
) : AbsListItemAdapterDelegate<PollItem, Item, PollHolder>() {

    companion object {
        val VIEW_TYPE = R.layout.item_poll
    }

    override fun onCreateViewHolder(parent: ViewGroup): PollHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return PollHolder(
            binding = ItemPollBinding.inflate(layoutInflater, parent, false),
            imageLoader = imageLoader,
            authManager = authManager,
            callback = callback,
            onTitleClick = onTitleClick
        )
    }

    override fun onBindViewHolder(
        item: PollItem,
        holder: PollHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are not used, so even partial updates rebind the whole poll.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item is PollItem
    }
}
