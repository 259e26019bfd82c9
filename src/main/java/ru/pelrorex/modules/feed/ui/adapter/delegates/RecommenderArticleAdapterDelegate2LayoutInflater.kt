/*
 * Supplies the LayoutInflater for a parent view, taken from that parent's context.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

internal object RecommenderArticleAdapterDelegate2LayoutInflater : (ViewGroup) -> LayoutInflater by {
    LayoutInflater.from(it.context)
}
