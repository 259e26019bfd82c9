/*
 * Delegate for subtitles. Each holder is built with the parent and is given the preferences at
 * creation rather than a text size at bind time; each bind passes only the item.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.SubtitleHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.SubtitleItem

/**
 * Subtitles of a structured body, sized after the body text.
 */
class SubtitleAdapterDelegate(
        private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<SubtitleItem, Item, SubtitleHolder>() {

    /**
     * The same UIPreferences instance goes to every holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SubtitleHolder = SubtitleHolder(parent, uiPrefs)

    override fun onBindViewHolder(item: SubtitleItem, holder: SubtitleHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so each bind is a full one.
        holder.bind(item)
    }

    /**
     * Matching is by type; the position is unused.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is SubtitleItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_subtitle
    }
}
