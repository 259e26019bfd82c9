/*
 * Builds two-level header spinner data for a team: seasons from TeamApi become first-spinner
 * items, each carrying its tournaments as second-spinner items, and the season and tournament ids
 * chosen earlier are read back from preferences. Both getSpinnersData and getStatSeasons fetch
 * seasons, run them through the same filter, sort and mapping steps, and pass the result to
 * populateSpinnersData, which reads the params field they set first. The save methods write
 * selections under keys built from the team tag id, and the getters read those same keys.
 */
package ru.pelrorex.modules.match.sources

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.TeamApi
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.entities.HeaderSpinnersData
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.ui.items.HeaderSpinnerItem
import java.util.Locale
import javax.inject.Inject

class TeamSeasonsSpinnersSource @Inject constructor(
    private val ctx: Context,
    private val api: TeamApi
) : HeaderSpinnersDataSource<TeamParams>() {

    /**
     * When true, mapTournaments puts an all-tournaments item with id 0 at the front of each
     * season's list.
     */
    private var addAllTournaments: Boolean = false
    private val prefs = PreferencesAdapter.forDefault(ctx)
    /**
     * Each fetch method sets this before populateSpinnersData reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var params: TeamParams

    suspend override fun getSpinnersData(params: TeamParams): HeaderSpinnersData {
        this.params = params
        // The network call runs in the caller's context; only the list processing moves to the IO
        // dispatcher.
        val seasons = api.getTeamSeasons(params.teamTagId)
        return withContext(Dispatchers.IO) {
            // Seasons are sorted by TeamSeason's natural order, then distinctBy keeps the first
            // season of each name, so same-named seasons later in that order are dropped.
            val tournamentSpinnersData = seasons.asSequence()
                .filterEmptySeasons()
                .filterInappropriateNameSeasons()
                .sorted()
                .distinctBy { it.name }
                .map { mapTournaments(it) }
                .toList()

           populateSpinnersData(tournamentSpinnersData)
        }
    }

    override fun saveFirstSpinnerSelectedItemId(params: TeamParams, itemId: Long) {
        prefs.put(selectedSeasonKey(params), itemId)
    }

    override fun saveSecondSpinnerSelectedItemId(params: TeamParams, itemId: Long) {
        prefs.put(selectedTournamentKey(params), itemId)
    }

    private fun Sequence<TeamSeason>.filterEmptySeasons() = filter { it.tournaments.isNotEmpty() }
    /**
     * A null name counts as length 0, so a season named abcd passes while one with a null or
     * three-character name is removed.
     */
    private fun Sequence<TeamSeason>.filterInappropriateNameSeasons() = filter { (it.name?.length ?: 0) >= 4 }

    private fun mapTournaments(season: TeamSeason): Map<HeaderSpinnerItem, List<HeaderSpinnerItem>> {
        val seasonItem = HeaderSpinnerItem(season.id.toLong(), season.name)
        val tournamentItems = season.tournaments.map { HeaderSpinnerItem(it.id, it.name) }
                .toMutableList()
        if (addAllTournaments) {
            tournamentItems.add(0, HeaderSpinnerItem(ALL_TOURNAMENTS_ID, ctx.getString(R.string.all_tournaments)))
        }

        // Each season yields a single-entry map, and the resulting list keeps the sorted season
        // order.
        return linkedMapOf(seasonItem to tournamentItems)
    }

    private fun populateSpinnersData(spinnersData: List<Map<HeaderSpinnerItem, List<HeaderSpinnerItem>>>): HeaderSpinnersData {
       return HeaderSpinnersData()
            .fill(spinnersData)
            .setFirstSpinnerSelectedItemId(getSelectedSeasonId(params))
            .setSecondSpinnerSelectedItemId(getSelectedTournamentId(params))
    }

    suspend fun getStatSeasons(params: TeamParams): HeaderSpinnersData {
        this.params = params
        val seasons = api.getStatSeasons(params.teamTagId)
        return withContext(Dispatchers.Default) {
            // Unlike getSpinnersData, this keeps seasons that share a name.
            val rawSpinnersData = seasons.asSequence()
                .filterEmptySeasons()
                .filterInappropriateNameSeasons()
                .sorted()
                .map { mapTournaments(it) }
                .toList()
            populateSpinnersData(rawSpinnersData)
        }
    }

    private fun getSelectedSeasonId(params: TeamParams): Long {
        // A result of -1 means no season has been saved for this team.
        return prefs.get(selectedSeasonKey(params), -1L)
    }

    private fun selectedSeasonKey(params: TeamParams): String {
        // For teamTagId 42 this gives team_42_selected_season_id; Locale.US keeps the digits ASCII
        // whatever the device locale.
        return String.format(Locale.US, "team_%d_selected_season_id", params.teamTagId)
    }

    private fun getSelectedTournamentId(params: TeamParams): Long {
        return prefs.get(selectedTournamentKey(params), -1L)
    }

    private fun selectedTournamentKey(params: TeamParams): String {
        return String.format(Locale.US, "team_%d_selected_tournament_id", params.teamTagId)
    }

    companion object {
        private val ALL_TOURNAMENTS_ID = 0L
    }
}
