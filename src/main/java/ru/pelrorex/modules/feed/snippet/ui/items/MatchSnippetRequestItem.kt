/*
 * A row for a match that carries no data of its own and is drawn by the shared empty-item delegate
 * rather than its own layout.
 */
package ru.pelrorex.modules.feed.snippet.ui.items

import ru.pelrorex.modules.core.ui.delegates.EmptyItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.EmptyItem

class MatchSnippetRequestItem(matchId: Long) : MatchSnippetItem<MatchSnippetRequestItem>(matchId), EmptyItem {
    override val viewType: Int
        get() = EmptyItemAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: MatchSnippetRequestItem): Boolean =
        matchId == newItem.matchId

    /**
     * With no content fields, an item with the same match id never counts as changed.
     */
    override fun areContentsTheSame(newItem: MatchSnippetRequestItem): Boolean = true
}
