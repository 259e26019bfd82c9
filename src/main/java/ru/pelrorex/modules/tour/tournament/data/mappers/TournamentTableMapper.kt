/*
 * Converts between the API TournamentTable and its database cache rows, copying every team field
 * one by one in both directions.
 */
package ru.pelrorex.modules.tour.tournament.data.mappers

import javax.inject.Inject
import ru.pelrorex.modules.storage.model.table.TableCommandCache
import ru.pelrorex.modules.storage.model.table.TournamentTableCache
import ru.pelrorex.modules.tour.tournament.data.api.model.TournamentTable

class TournamentTableMapper @Inject constructor() {

    /**
     * The caller's cacheKey becomes the row key, and lookups by the same key find this row.
     */
    fun map(cacheKey: String, table: TournamentTable) =
            TournamentTableCache(table.id, cacheKey, table.name, table.categoryId)
                    .apply {
                        commands = createTableCommandCache(table)
                    }

    private fun createTableCommandCache(table: TournamentTable): List<TableCommandCache> =
            table.commands.map {
                // Each team row stores table.id as its parent id, which ties it to the table row.
                TableCommandCache(it.id, table.id, groupName = it.groupName, conferenceName = it.conferenceName, name = it.name, logo = it.logo, flagId = it.flagId, tagId = it.tagId, place = it.place, matches = it.matches, wins = it.wins, drawns = it.drawns, defeats = it.defeats, score = it.score, goals = it.goals, conferencePlace = it.conferencePlace, concededGoals = it.concededGoals, color = it.color)
            }

    fun map(cache: TournamentTableCache) =
            TournamentTable(cache.id!!, cache.name ?: "", cache.categoryId, createCommandList(cache.commands))

    private fun createCommandList(list: List<TableCommandCache>?) =
            if (list.isNullOrEmpty()) emptyList()
            else list.map {
                // A null team name becomes an empty string, and all other fields pass through
                // unchanged.
                TournamentTable.Command(it.id, it.name ?: "", it.groupName, it.conferenceName, it.logo, it.flagId, it.tagId, it.place, it.matches, it.wins, it.drawns, it.defeats, it.score, it.goals, it.conferencePlace, it.concededGoals, it.color)
            }
}
