/*
 * A show-more or show-less row for a match that carries a list of snippet items and its flag; only
 * the flag counts as content.
 */
package ru.pelrorex.modules.feed.snippet.ui.items

import ru.pelrorex.modules.feed.R

class MatchSnippetMoreLessItem(
    matchId: Long,
    val items: List<MatchSnippetItem<*>>,
    val more: Boolean
) : MatchSnippetItem<MatchSnippetMoreLessItem>(matchId) {

    override fun areItemsTheSame(newItem: MatchSnippetMoreLessItem): Boolean =
        matchId == newItem.matchId

    /**
     * The items list is not compared, so replacing it alone does not show as a change.
     */
    override fun areContentsTheSame(newItem: MatchSnippetMoreLessItem): Boolean =
        more == newItem.more

    /**
     * Builds a new item with the same match id, replacing the items, the flag or both.
     */
    fun copy(items: List<MatchSnippetItem<*>> = this.items, more: Boolean = this.more): MatchSnippetMoreLessItem =
        MatchSnippetMoreLessItem(matchId, items, more)

    companion object {
        val VIEW_TYPE = R.layout.item_match_snippet_show_more
    }
}
