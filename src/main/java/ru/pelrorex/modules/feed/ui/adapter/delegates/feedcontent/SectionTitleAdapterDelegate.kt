/*
 * Displays section title rows. Any SectionTitleItem is claimed, item_section_title is inflated
 * into a binding for a SectionTitleHolder, and each item is bound into it.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemSectionTitleBinding
import ru.pelrorex.modules.feed.ui.holders.SectionTitleHolder
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem

/**
 * Takes no constructor arguments, so title rows get no tap handler or loader from the adapter.
 */
class SectionTitleAdapterDelegate : AbsListItemAdapterDelegate<SectionTitleItem, Item, SectionTitleHolder>() {

    companion object {
        val VIEW_TYPE = R.layout.item_section_title
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionTitleHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SectionTitleHolder(ItemSectionTitleBinding.inflate(inflater, parent, false))
    }

    /**
     * Payloads are ignored, so each bind, full or partial, rebinds the whole title.
     */
    override fun onBindViewHolder(
        item: SectionTitleItem,
        holder: SectionTitleHolder,
        payloads: MutableList<Any>
    ) = holder.bind(item)

    override fun isForViewType(item: Item, items: List<Item>, position: Int) = item is SectionTitleItem
}
