package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.pelrorex.modules.feed.databinding.ItemRecommenderArticle1Binding

/**
 * @see ItemRecommenderArticle1Binding
 */
internal val RecommenderArticle1Inflater = { inflater: LayoutInflater, parent: ViewGroup ->
    ItemRecommenderArticle1Binding.inflate(inflater, parent, false)
}
