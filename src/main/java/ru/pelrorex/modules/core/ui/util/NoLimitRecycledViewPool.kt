package ru.pelrorex.modules.core.ui.util

import androidx.recyclerview.widget.RecyclerView

/**
 * View pool shared by several lists that keeps every recycled view of each type (the default
 * keeps five), so pages of a pager reuse each other's rows.
 */
class NoLimitRecycledViewPool : RecyclerView.RecycledViewPool() {

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        val type = scrap.itemViewType
        if (getRecycledViewCount(type) >= MAX_PER_TYPE_DEFAULT) {
            setMaxRecycledViews(type, getRecycledViewCount(type) + 1)
        }
        super.putRecycledView(scrap)
    }

    private companion object {
        const val MAX_PER_TYPE_DEFAULT = 5
    }
}
