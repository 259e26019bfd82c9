/*
 * Inflates ItemRecommenderArticle2Binding under the given parent, passing false so the parent
 * supplies layout params while RecyclerView does the attaching.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pelrorex.modules.feed.databinding.ItemRecommenderArticle2Binding

internal object RecommenderArticleAdapterDelegate2BindingInflater :
    (LayoutInflater, ViewGroup) -> ItemRecommenderArticle2Binding by {
        inflater, viewGroup -> ItemRecommenderArticle2Binding.inflate(inflater, viewGroup, false)
}
