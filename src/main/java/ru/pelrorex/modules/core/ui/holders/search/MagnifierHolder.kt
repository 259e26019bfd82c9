/*
 * Supplies a RecyclerView view holder whose item view is inflated from the layout
 * MagnifierAdapterDelegate.VIEW_TYPE, without attaching it to the parent.
 */
package ru.pelrorex.modules.core.ui.holders.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.adapters.delegates.search.MagnifierAdapterDelegate

class MagnifierHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(MagnifierAdapterDelegate.VIEW_TYPE, parent, false)
)
