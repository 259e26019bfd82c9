/*
 * Inflates the core module's ItemShowMoreResultsBinding under the given parent without attaching
 * it, as RecyclerView adds rows itself.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pelrorex.modules.core.databinding.ItemShowMoreResultsBinding

internal object SectionShowMoreBindingInflater :
    (LayoutInflater, ViewGroup) -> ItemShowMoreResultsBinding by {
        inflater, viewGroup -> ItemShowMoreResultsBinding.inflate(inflater, viewGroup, false)
    }
