/*
 * Tests McDayState built directly from McTournament and McMatch values: a live match with a chosen
 * home score, a popular-group tournament holding given matches, a score-change event and a day
 * that has only popular tournaments. Each test calls update or toggleFavoriteMatch, then reads the
 * same tournament and match objects back, because the state changes them in place. update also
 * gets the transientState field, where it marks score changes that isMatchScoreChanged reads.
 */
package ru.pelrorex.modules.matchcenter.model

import android.app.Application
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.pelrorex.graphql.type.statEnumTypeTimeline
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterTransientState

/** The day state the open match center list is drawn from, as live events and favourites change it. */
// Until SportsApplication is in the build, the plain Application hosts the resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McDayStateTest {

    /**
     * JUnit makes a new instance for each test, so no test sees the score-change marks left by
     * another test.
     */
    private val transientState = MatchCenterTransientState()

    /**
     * Only the id and the score vary, and the name is built from the id: team("h10", 1) is named
     * "Team h10" and has score 1.
     */
    private fun team(id: String, score: Int = 0) =
        McTeam(id, 0, "Team $id", null, false, score, 0, 0, false)

    /**
     * The id is parsed into sportsId, so ids must be numeric strings. The teams get ids h<id> and
     * g<id>, and the fixed scheduledAt keeps the match independent of the clock.
     */
    private fun match(id: String, status: McMatchStatus = McMatchStatus.LIVE, home: Int = 0) = McMatch(
        id = id, sportsId = id.toLong(), homeTeam = team("h$id", home), guestTeam = team("g$id"),
        scheduledAt = Instant.parse("2026-12-14T18:00:00Z"), dateOnly = false, time = null, hadPenalties = false,
        status = status, period = McPeriod.FIRST_HALF, winner = null, previousMatch = null,
        meta = McMatchMeta.EMPTY, coefs = null, promo = null, xg = null,
    )

    /**
     * The id is parsed into the tournament's long id. The tournament is expanded and its matches
     * count as loaded unless state says otherwise.
     */
    private fun tournament(id: String, matches: List<McMatch>, state: McTournament.MatchesState = McTournament.MatchesState.LOADED) =
        McTournament(McGroup.POPULAR, id, id.toLong(), 0, "Tournament $id", null, matches, expanded = true, matchesState = state)

    /**
     * A SCORE_CHANGE at minute 12 that sets the home team to home goals and the guest to 0.
     */
    private fun goal(tournamentId: String, matchId: String, home: Int) = McUpdateEvent.Match(
        tournamentId, matchId, statEnumTypeTimeline.SCORE_CHANGE, 12, false, McMatchStatus.LIVE, McPeriod.FIRST_HALF,
        null, McUpdateEvent.Match.Team(home, 0, 0), McUpdateEvent.Match.Team(0, 0, 0),
    )

    /**
     * The tournaments go only into the popular list. The other lists are empty and odds are on.
     */
    private fun day(vararg popular: McTournament) = McDayState(null, emptyList(), popular.toList(), emptyList(), coefsEnabled = true, onlyLive = false)

    @Test
    fun `a goal of a shown match changes its score and marks the score change`() {
        val state = day(tournament("1", listOf(match("10"), match("11"))))

        val result = state.update(goal("1", "10", home = 1), transientState)

        val shown = state.getTournament(McGroup.POPULAR, "1")!!.matches.first { it.id == "10" }
        assertEquals(1, shown.homeTeam!!.score)
        // The minute comes from the goal event's 12, not from the fixed scheduledAt.
        assertEquals(12, state.calculateMatchCurrentMinute(shown, Instant.now()))
        assertTrue(transientState.isMatchScoreChanged("10"))
        assertEquals(listOf("1"), result.tournamentUpdates.map { it.tournament.id })
        assertFalse(result.structureChanged)
    }

    @Test
    fun `an event of another tournament or of an unknown match changes nothing`() {
        val state = day(tournament("1", listOf(match("10"))))

        // Tournament 2 is not in the day and match 99 is not in tournament 1, so both lookups miss
        // and the score stays 0.
        assertTrue(state.update(goal("2", "10", home = 3), transientState).tournamentUpdates.isEmpty())
        assertTrue(state.update(goal("1", "99", home = 3), transientState).tournamentUpdates.isEmpty())
        assertEquals(0, state.getTournament(McGroup.POPULAR, "1")!!.matches.single().homeTeam!!.score)
    }

    @Test
    fun `a match start in a tournament whose matches are not loaded only counts it live`() {
        // The initial data gives only the counts of such a tournament: two matches, none live.
        val notLoaded = McTournament(McGroup.POPULAR, "1", 1, 0, "Tournament 1", null, emptyList(), matchCount = 2,
            liveMatchCount = 0, expanded = false, matchesState = McTournament.MatchesState.NOT_LOADED)
        val state = day(notLoaded)
        val start = McUpdateEvent.Match("1", "10", statEnumTypeTimeline.MATCH_STARTED, 0, false, McMatchStatus.LIVE,
            McPeriod.FIRST_HALF, null, null, null)

        // The tournament has no match 10 to change, so the start only raises liveMatchCount from 0
        // to 1 and reports the tournament with matchUpdated false.
        val result = state.update(start, transientState)

        assertEquals(1, notLoaded.liveMatchCount)
        assertFalse(result.tournamentUpdates.single().matchUpdated)
    }

    @Test
    fun `a favourite match is shown as a copy in the favourites tournament, first of its group`() {
        // Minute 30 is set on the original so the copy can be checked to carry the same time.
        val original = match("10", home = 2).apply { time = McMatchTime.create(30, Instant.now()) }
        val state = day(tournament("1", listOf(original)))

        state.toggleFavoriteMatch(original, true, ResourceManager(RuntimeEnvironment.getApplication()))

        val favorites = state.getTournaments(McGroup.FAVORITES)!!.first()
        val copy = favorites.matches.single()
        assertNotSame(original, copy)
        assertEquals(original.homeTeam, copy.homeTeam)
        assertEquals(original.scheduledAt, copy.scheduledAt)
        assertEquals(original.time, copy.time)
        assertNull(copy.promo)

        // The goal names only tournament 1, yet the favourites copy also reaches 3, so update
        // reaches the copy as well as the original.
        state.update(goal("1", "10", home = 3), transientState)
        assertEquals(3, copy.homeTeam!!.score)
        assertEquals(3, original.homeTeam!!.score)

        // Switching the favourite off removes the copy, and no favourites tournament is left.
        state.toggleFavoriteMatch(original, false, ResourceManager(RuntimeEnvironment.getApplication()))
        assertTrue(state.getTournaments(McGroup.FAVORITES)!!.isEmpty())
    }
}
