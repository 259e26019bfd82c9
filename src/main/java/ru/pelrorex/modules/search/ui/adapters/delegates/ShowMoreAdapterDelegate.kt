/*
 * Builds a list delegate for the "show more" row of search results. It matches ShowMoreItem,
 * inflates its binding, and on tap reports the item's DocType and adapter position to
 * onShowMoreTap. While more results load, binding swaps the label for a progress indicator.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.databinding.ItemShowMoreResultsBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.search.ui.items.ShowMoreItem

fun ShowMoreAdapterDelegate(
    onShowMoreTap: (DocType, Int) -> Unit
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<ShowMoreItem, Item, ItemShowMoreResultsBinding>(
        { inflater, parent -> ItemShowMoreResultsBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is ShowMoreItem }
    ) {
        // The listener is attached once per view holder but reads item at tap time, so it reports
        // the item currently bound, not the one bound when the holder was created.
        itemView.setOnClickListener { onShowMoreTap(item.docType, adapterPosition) }

        bind {
            with(binding) {
                showMoreLabel.text = item.text
                // Taps are ignored while loadingMore is true, so a second tap on the same row
                // cannot start another load.
                itemView.isClickable = !item.loadingMore

                // The progress indicator is shown or hidden by scaling it
                if (item.loadingMore) {
                    progress.scaleX = 1f
                    progress.scaleY = 1f
                    // The label is GONE rather than INVISIBLE, so it takes no space while the
                    // indicator shows.
                    showMoreLabel.visibility = View.GONE
                } else {
                    progress.scaleX = 0f
                    progress.scaleY = 0f
                    showMoreLabel.visibility = View.VISIBLE
                }
            }
        }
    }
}
