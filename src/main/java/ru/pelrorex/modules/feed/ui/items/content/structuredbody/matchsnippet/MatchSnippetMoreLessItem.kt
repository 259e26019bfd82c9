/*
 * Holds the show-more / show-less toggle row of a match snippet, with the rows it carries.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet

class MatchSnippetMoreLessItem(
    matchId: Long,
    val items: List<MatchSnippetItem<*>>,
    val more: Boolean,
) : MatchSnippetItem<MatchSnippetMoreLessItem>(matchId) {

    override fun areItemsTheSame(other: MatchSnippetMoreLessItem): Boolean {
        return matchId == other.matchId
    }

    override fun areContentsTheSame(other: MatchSnippetMoreLessItem): Boolean {
        // Only the flag is compared, so a change in items alone does not count as changed content.
        return more == other.more
    }

    /**
     * Returns a new toggle with the same matchId, replacing only the given fields.
     */
    fun copy(
        items: List<MatchSnippetItem<*>> = this.items,
        more: Boolean = this.more,
    ): MatchSnippetMoreLessItem {
        return MatchSnippetMoreLessItem(matchId, items, more)
    }
}
