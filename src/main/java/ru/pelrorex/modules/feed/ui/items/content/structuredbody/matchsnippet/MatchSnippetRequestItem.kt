/*
 * Placeholder row for a match snippet, marked as an empty item and drawn through the empty
 * delegate's view type.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet

import ru.pelrorex.modules.feed.ui.adapter.delegates.EmptyItemAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.EmptyItem

class MatchSnippetRequestItem(
    matchId: Long,
) : MatchSnippetItem<MatchSnippetRequestItem>(matchId), EmptyItem {

    override val viewType = EmptyItemAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(other: MatchSnippetRequestItem) = matchId == other.matchId
    /**
     * Carries no data beyond its id, so content never differs.
     */
    override fun areContentsTheSame(other: MatchSnippetRequestItem) = true
}
