/*
 * Creates one RecommenderPostBinder per holder, wrapping that holder's views, and reuses it on
 * every bind.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.databinding.ItemRecommenderArticle2Binding
import ru.pelrorex.modules.feed.ui.adapter.RecommenderPostBinder
import ru.pelrorex.modules.feed.ui.items.FeedItem

/**
 * A recommended document in the layout of the recommender test's variant 2; a tap on the card or
 * its button goes to onItemTap.
 */
fun RecommenderArticleAdapterDelegate2(
    imageLoader: ImageLoader,
    uiPrefs: UIPreferences,
    onItemTap: (FeedItem) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<FeedItem, Item, ItemRecommenderArticle2Binding>(
    RecommenderArticleAdapterDelegate2BindingInflater,
    RecommenderArticleAdapterDelegate2ViewTypeMatcher,
    RecommenderArticleAdapterDelegate2LayoutInflater,
) {
    // The item supplier is a lambda rather than a value because item changes on each bind, so the
    // binder reads whichever item is bound when it calls the lambda, not the first one.
    val binder = RecommenderPostBinder(imageLoader, uiPrefs, { item }, onItemTap, RecommenderArticleAdapterDelegate2ViewBinding(this))

    bind {
        // All drawing of the bound item is left to the binder.
        binder.bind(item)
    }
}
