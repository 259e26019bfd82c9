/*
 * Plugs bulleted-list entries into a list adapter built from AdapterDelegates. isForViewType
 * claims any BulletListItem, and onCreateViewHolder inflates ItemBulletListBinding and hands it to
 * a BulletListHolder together with the URL-tap callback and UI preferences. onBindViewHolder then
 * passes each item to that holder. Every holder this delegate creates shares the same callback and
 * the same preferences instance.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemBulletListBinding
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.BulletListHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.BulletListItem

class BulletListAdapterDelegate(
        private val onUrlTap: (String) -> Unit,
        private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<BulletListItem, Item, BulletListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): BulletListHolder {
        val binding = ItemBulletListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BulletListHolder(binding, onUrlTap, uiPrefs)
    }

    /**
     * Payloads are not read, so even a partial-change notification rebinds the whole item.
     */
    override fun onBindViewHolder(item: BulletListItem, holder: BulletListHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is BulletListItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_bullet_list
    }
}
