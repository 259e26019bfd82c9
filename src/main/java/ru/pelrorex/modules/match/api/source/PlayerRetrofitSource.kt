/*
 * Wraps PlayerApi for the player screens. getStatSeasons turns the season list into selector data,
 * pairing each season item with its tournament items, and getStat then takes the chosen season and
 * tournament ids.
 */
package ru.pelrorex.modules.match.api.source

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.match.api.PlayerApi
import ru.pelrorex.modules.match.api.model.player.PlayerCareer
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.api.model.player.PlayerStat
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder

class PlayerRetrofitSource @Inject constructor(
    private val api: PlayerApi,
    private val appContext: Context
) {

    suspend fun getInfo(id: Long): PlayerInfo {
        return api.getInfo(id)
    }

    suspend fun getStatSeasons(playerId: Long): List<Pair<Selector.Item, List<Selector.Item>>>  {
        return api.getStatSeasons(playerId).map { seasonStat ->
            val seasonItem = Selector.Item(seasonStat.id.toLong(), seasonStat.name, seasonStat)

            // Each tournament item keeps its source object as payload, as the season item does.
            val tournamentItems = seasonStat.tournaments.map {
                Selector.Item(it.id, it.name, it)
            }.toMutableList<Selector.Item>()
            // Если турнир один — пункт со всеми турнирами не добавляем
            if (tournamentItems.size != 1) {
                // An empty tournament list also gets the all-tournaments item, which is then the
                // only entry; with two or more it sits at index 0 before them.
                tournamentItems.addAll(0, listOf(
                    TournamentSelectorItemBuilder.buildAllTournamentsItem(appContext.resources)
                ))
            }

            seasonItem to tournamentItems
        }
    }

    suspend fun getStat(playerId: Long, seasonId: Int, tournamentId: Long): PlayerStat {
        // A tournament id of zero or below is sent as null, so the request is not narrowed to one
        // tournament.
        return api.getStat(playerId, seasonId, tournamentId.takeIf { it > 0 })
    }

    suspend fun getCareer(playerId: Long, sportId: Int): PlayerCareer {
        return api.getCareer(playerId, sportId)
    }
}
