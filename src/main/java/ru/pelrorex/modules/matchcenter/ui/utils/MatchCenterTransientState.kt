package ru.pelrorex.modules.matchcenter.ui.utils

/**
 * State of the match list that lives only until it is shown: the matches whose score went up since
 * their row was last bound, so the row highlights the new score once.
 */
class MatchCenterTransientState {

    private val scoreChangedMatchIds = HashSet<String>()

    fun addMatchScoreChange(matchId: String) {
        scoreChangedMatchIds.add(matchId)
    }

    fun isMatchScoreChanged(matchId: String): Boolean = matchId in scoreChangedMatchIds

    fun consumeMatchScoreChange(matchId: String) {
        scoreChangedMatchIds.remove(matchId)
    }
}
