/*
 * Holds at most one item, the section title, and toggles it through show. Each change tells the
 * RecyclerView about a single insert or remove at position 0.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.SectionTitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem

/**
 * The "Comments" title above an opened document's top comments: one row while [show] is true,
 * none otherwise.
 */
class TopCommentsHeaderAdapter(
    context: Context,
    needTopDivider: Boolean
) : ListDelegationAdapter<List<Item>>() {

    private val title = SectionTitleItem(context.getString(R.string.section_comments), needTopDivider)

    var show: Boolean = false
        set(value) {
            // Setting the same value twice does nothing. Without this check, setting show to true
            // twice would report an insert while the list still holds one item.
            if (field == value) return
            field = value
            // The list is swapped before the notify call, so the item count already matches when
            // the RecyclerView asks for it.
            super.setItems(if (value) listOf(title) else emptyList())
            if (value) notifyItemInserted(0) else notifyItemRemoved(0)
        }

    init {
        delegatesManager.addDelegate(SectionTitleAdapterDelegate.VIEW_TYPE, SectionTitleAdapterDelegate())
        // Starting empty keeps the item count at 0, which matches the initial show value of false.
        super.setItems(emptyList())
    }
}
