/*
 * Bundles the outcome of applying one event to a match: each affected tournament's
 * TournamentUpdate and a flag for structural change. TournamentUpdate compares its captured counts
 * with the tournament's current counters on every read.
 */
package ru.pelrorex.modules.matchcenter.model

class McUpdateResult(
    val matchId: String,
    val tournamentUpdates: List<TournamentUpdate>,
    val structureChanged: Boolean,
) {
    class TournamentUpdate(
        val tournament: McTournament,
        private val oldMatchCount: Int,
        val oldLiveCount: Int,
        val matchUpdated: Boolean,
    ) {
        /**
         * Reflects only the live counter; a change in match count shows up through
         * matchCountChanged instead.
         */
        val tournamentUpdated: Boolean get() = liveMatchCountChanged

        val matchCountChanged: Boolean get() = oldMatchCount != tournament.matchCount

        val liveMatchCountChanged: Boolean get() = oldLiveCount != tournament.liveMatchCount
    }

    companion object {
        fun empty(matchId: String) = McUpdateResult(matchId, emptyList(), false)
    }
}
