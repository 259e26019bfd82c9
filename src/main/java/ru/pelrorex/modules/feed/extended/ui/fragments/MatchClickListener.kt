/*
 * Forwards a clicked match's id, unchanged, to the fragment's onMatchClick handler.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

internal class MatchClickListener(
    private val tagFeedFragment: TagFeedFragment
) : Function1<Long, Unit> {

    override fun invoke(matchId: Long) {
        tagFeedFragment.onMatchClick(matchId)
    }
}
