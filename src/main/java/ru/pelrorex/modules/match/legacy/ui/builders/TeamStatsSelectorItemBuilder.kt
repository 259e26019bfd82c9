/*
 * Maps team seasons, and one season's tournaments, into selector items in input order. Each item
 * carries its Int id widened to Long, the display name and the source object.
 */
package ru.pelrorex.modules.match.legacy.ui.builders

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.api.model.team.TeamSeason

class TeamStatsSelectorItemBuilder @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun buildSeasons(seasons: List<TeamSeason>): Array<Selector.Item> {
        return seasons.map {
            Selector.Item(it.id.toLong(), it.name, it)
        }.toTypedArray()
    }

    fun buildTournaments(season: TeamSeason): Array<Selector.Item> {
        return season.tournaments.map {
            Selector.Item(it.id.toLong(), it.name, it)
        }.toTypedArray()
    }
}
