/*
 * Creates and binds RawHolder views for RawItem entries. The holder receives the parent view group
 * itself, along with the app configuration and URL opener, so any inflation happens inside
 * RawHolder rather than here.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.RawHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.RawItem

class RawAdapterDelegate(
    private val appConfig: ApplicationConfig,
    private val openUrl: (url: String) -> Unit
) : AbsListItemAdapterDelegate<RawItem, Item, RawHolder>() {
    companion object {
        val VIEW_TYPE: Int = R.layout.item_raw
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is RawItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RawHolder {
        return RawHolder(parent, appConfig, openUrl)
    }

    /**
     * Payloads are ignored: every rebind, partial or not, calls bind with the full item.
     */
    override fun onBindViewHolder(item: RawItem, holder: RawHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
