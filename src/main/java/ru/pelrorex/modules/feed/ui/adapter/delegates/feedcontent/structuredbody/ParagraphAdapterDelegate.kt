/*
 * Delegate for paragraphs. Holders get onUrlClick and the preferences at creation, so text sizing
 * is left to the holder, and each bind passes only the item.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.ParagraphHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.ParagraphItem

/**
 * Paragraphs of a structured body; links in them go to onUrlClick.
 */
class ParagraphAdapterDelegate(
        private val onUrlClick: (String) -> Unit,
        private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<ParagraphItem, Item, ParagraphHolder>() {

    /**
     * Unlike the content delegates that read a text size at bind time, this one hands the whole
     * UIPreferences to the holder once.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ParagraphHolder = ParagraphHolder(parent, onUrlClick, uiPrefs)

    override fun onBindViewHolder(item: ParagraphItem, holder: ParagraphHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so each bind redraws the paragraph from the item.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is ParagraphItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_feed_content_text
    }
}
