package ru.pelrorex.modules.matchcenter.ui.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the match list: a changed row is rebound in its own holder (the match row
 * animates its score and time itself), so live updates don't cross-fade the row; moves, additions
 * and removals animate as usual.
 */
class MatchCenterItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ): Boolean = true
}
