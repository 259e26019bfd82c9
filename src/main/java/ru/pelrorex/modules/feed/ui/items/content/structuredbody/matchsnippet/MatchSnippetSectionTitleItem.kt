/*
 * Holds a section heading row inside a match snippet.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet

class MatchSnippetSectionTitleItem(
    matchId: Long,
    val title: String,
) : MatchSnippetItem<MatchSnippetSectionTitleItem>(matchId) {

    override fun areItemsTheSame(other: MatchSnippetSectionTitleItem): Boolean {
        // The title is part of identity, so a renamed section is a new row.
        return matchId == other.matchId && title == other.title
    }

    override fun areContentsTheSame(other: MatchSnippetSectionTitleItem): Boolean {
        return true
    }
}
