/*
 * Builds a list delegate that shows a SuggestionsItem as a row of SuggestionTagView chips, one for
 * each suggestion tag. A single callback per view holder sends tag taps to onTagClick. The same
 * callback loads tag logos through imageLoader and hands each returned Glide target to
 * onLoadImage. Each bind rebuilds the row's children from item.suggestions.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.search.SuggestionTagView
import ru.pelrorex.modules.search.databinding.ItemSearchSuggestionsBinding
import ru.pelrorex.modules.search.ui.items.SuggestionsItem

fun SuggestionsAdapterDelegate(
    imageLoader: ImageLoader,
    onTagClick: (SuggestionTag) -> Unit,
    onLoadImage: (Target<Drawable>) -> Unit
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<SuggestionsItem, Item, ItemSearchSuggestionsBinding>(
        { inflater, parent -> ItemSearchSuggestionsBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is SuggestionsItem }
    ) {
        // Created once per view holder and shared by every tag view that holder builds, so it must
        // not keep per-tag state.
        val callback = object : SuggestionTagView.Callback {
            override fun loadTagImage(url: String?, view: ImageView?) {
                // A tag without a logo URL, or without an image view, loads nothing and reports no
                // target.
                if (url == null || view == null) return
                onLoadImage(imageLoader.loadTagLogo(url, view))
            }

            override fun handleTap(tag: SuggestionTag) {
                onTagClick(tag)
            }
        }

        bind {
            binding.root.run {
                // Recycled rows still hold the previous item's tag views; without clearing them,
                // tags from each bind would pile up. An empty suggestions list leaves the row with
                // no children.
                removeAllViews()
                for (tag in item.suggestions) {
                    val tagView = SuggestionTagView(itemView.context)
                    tagView.setTag(tag, callback)
                    addView(tagView)
                }
            }
        }
    }
}
