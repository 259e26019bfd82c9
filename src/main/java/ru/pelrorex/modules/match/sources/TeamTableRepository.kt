/*
 * Fetches a tournament table by the season id from TeamTableParams, turns a table into UI items
 * through TableItemsBuilder, and loads a team's seasons for a tournament as sorted BaseSeason
 * values.
 */
package ru.pelrorex.modules.match.sources

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.TeamApi
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.sources.params.TeamTableParams
import ru.pelrorex.modules.match.ui.items.teamtable.builders.TableItemsBuilder

class TeamTableRepository @Inject constructor(
        private val api: TeamApi,
        private val tableItemsBuilder: TableItemsBuilder
) {
    suspend fun getTable(params: TeamTableParams): TournamentTable = api.getTable(params.seasonId)

    /**
     * Passes true to the builder only when expandedTable and mainTeam are both true, so mainTeam
     * false always gives false.
     */
    fun buildItems(
            tournamentTable: TournamentTable,
            categoryId: Int,
            mainTeam: Boolean,
            expandedTable: Boolean
    ): List<Item> = tableItemsBuilder.build(tournamentTable, categoryId, expandedTable && mainTeam)

    suspend fun getSpinnersData(params: TeamParams, tournamentId: Long): List<BaseSeason> {
        // A null reply counts as no seasons, giving an empty list.
        val seasons = api.getTeamSeasons(params.teamTagId, tournamentId) ?: emptyList()
        return seasons
                .sorted()
                .map { BaseSeason(it.id, it.name) }
    }
}
