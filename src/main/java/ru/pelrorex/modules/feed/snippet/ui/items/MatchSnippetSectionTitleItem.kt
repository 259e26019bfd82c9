/*
 * A section heading inside a match snippet, keyed by match id and title text.
 */
package ru.pelrorex.modules.feed.snippet.ui.items

import ru.pelrorex.modules.feed.R

class MatchSnippetSectionTitleItem(
    matchId: Long,
    val title: String
) : MatchSnippetItem<MatchSnippetSectionTitleItem>(matchId) {

    override fun areItemsTheSame(newItem: MatchSnippetSectionTitleItem): Boolean =
        matchId == newItem.matchId && title == newItem.title

    /**
     * The title is already part of identity, so nothing else remains to compare.
     */
    override fun areContentsTheSame(newItem: MatchSnippetSectionTitleItem): Boolean = true

    companion object {
        val VIEW_TYPE = R.layout.item_match_snippet_section_title
    }
}
