/*
 * Builds the delegate for MatchCenterMatchPlaceholderItem rows with the view-binding DSL. Each
 * bind tags the row view with its tournament id, and the root's shimmer runs only while the view
 * is attached to the window.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterMatchPlaceholderBinding
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchPlaceholderItem

fun MatchCenterMatchPlaceholderAdapterDelegate(): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<MatchCenterMatchPlaceholderItem, Item, ItemMatchCenterMatchPlaceholderBinding>(
        viewBinding = { layoutInflater, parent ->
            ItemMatchCenterMatchPlaceholderBinding.inflate(layoutInflater, parent, false)
        },
        on = { item, _, _ -> item is MatchCenterMatchPlaceholderItem },
        block = {
            bind {
                // The tag is overwritten on every bind, so a reused view always carries the id of
                // the item it currently shows.
                itemView.setTag(R.id.match_center_tournament_id_tag, item.tournamentId)
            }
            onViewAttachedToWindow {
                // Starting on attach rather than in bind keeps the animation tied to rows that are
                // actually on screen.
                binding.root.startShimmer()
            }
            onViewDetachedFromWindow {
                // Stopping on detach halts the animation for rows scrolled away or recycled.
                binding.root.stopShimmer()
            }
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        }
)
