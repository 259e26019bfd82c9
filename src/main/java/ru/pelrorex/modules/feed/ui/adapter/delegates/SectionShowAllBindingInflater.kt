/*
 * Inflates ItemSectionShowAllBinding under the given parent with attachToParent false, leaving
 * RecyclerView to add the row itself.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pelrorex.modules.feed.databinding.ItemSectionShowAllBinding

internal object SectionShowAllBindingInflater :
    (LayoutInflater, ViewGroup) -> ItemSectionShowAllBinding by {
        inflater, viewGroup -> ItemSectionShowAllBinding.inflate(inflater, viewGroup, false)
    }
