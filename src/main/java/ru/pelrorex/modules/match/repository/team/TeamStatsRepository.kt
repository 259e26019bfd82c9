/*
 * Passes stats and season requests through to TeamRepository and stores the season and tournament
 * each team last had selected in the default preferences. Each team gets its own key, built from a
 * format string and the team id. A getter returns -1 when nothing has been saved for that team.
 */
package ru.pelrorex.modules.match.repository.team

import android.content.Context
import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats

class TeamStatsRepository @Inject constructor(
    private val appContext: Context,
    private val teamRepository: TeamRepository
) {
    /**
     * The preferences adapter is created once, when the repository is constructed, from the
     * application context.
     */
    private val prefs = PreferencesAdapter.forDefault(appContext)

    suspend fun getStats(teamId: Long, tournamentId: Long, seasonId: Long): TeamStats {
        return teamRepository.getStats(teamId, tournamentId, seasonId)
    }

    suspend fun getSeasons(teamId: Long): List<TeamSeason> {
        return teamRepository.getCalendarSeasons(teamId)
    }

    fun getSelectedSeasonId(teamId: Long): Long {
        // Locale.US keeps the digits ASCII on any device locale, so team 42 always maps to
        // team_42_selected_season_id and saved values stay readable.
        return prefs.get(String.format(Locale.US, PREFS_SELECTED_SEASON_ID, teamId), -1L)
    }

    fun getSelectedTournamentId(teamId: Long): Long {
        return prefs.get(String.format(Locale.US, PREFS_SELECTED_TOURNAMENT_ID, teamId), -1L)
    }

    fun saveSelectedSeasonId(teamId: Long, seasonId: Long) {
        // The save methods write the value unchanged, so saving -1 can't be told apart from having
        // saved nothing.
        prefs.put(String.format(Locale.US, PREFS_SELECTED_SEASON_ID, teamId), seasonId)
    }

    fun saveSelectedTournamentId(teamId: Long, tournamentId: Long) {
        prefs.put(String.format(Locale.US, PREFS_SELECTED_TOURNAMENT_ID, teamId), tournamentId)
    }

    companion object {
        private const val PREFS_SELECTED_SEASON_ID = "team_%d_selected_season_id"
        private const val PREFS_SELECTED_TOURNAMENT_ID = "team_%d_selected_tournament_id"
    }
}
