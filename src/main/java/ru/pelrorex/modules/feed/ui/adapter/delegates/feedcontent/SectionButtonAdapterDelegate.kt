/*
 * Displays section button rows. Any SectionButtonItem is claimed, and its item_section_button
 * binding is inflated without being attached to the parent. A SectionButtonHolder gets the binding
 * plus the tap handler, which receives the tapped SectionButtonItem.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemSectionButtonBinding
import ru.pelrorex.modules.feed.ui.holders.SectionButtonHolder
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem

class SectionButtonAdapterDelegate(
    private val onButtonTap: (SectionButtonItem) -> Unit
) : AbsListItemAdapterDelegate<SectionButtonItem, Item, SectionButtonHolder>() {

    companion object {
        val VIEW_TYPE = R.layout.item_section_button
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionButtonHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SectionButtonHolder(
            ItemSectionButtonBinding.inflate(inflater, parent, false),
            onButtonTap
        )
    }

    override fun onBindViewHolder(
        item: SectionButtonItem,
        holder: SectionButtonHolder,
        payloads: MutableList<Any>
    ) = holder.bind(item)

    /**
     * Matching is by Kotlin type alone, so no viewType field is read.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int) = item is SectionButtonItem
}
