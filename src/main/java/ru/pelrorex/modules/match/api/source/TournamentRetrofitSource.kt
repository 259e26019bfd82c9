/*
 * Delegates tournament requests to TournamentApi, choosing the by-tag or by-id endpoint from
 * isTag, widening the table id to Long, reversing seasons and unwrapping disabled months.
 */
package ru.pelrorex.modules.match.api.source

import javax.inject.Inject
import ru.pelrorex.modules.match.api.TournamentApi
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo

class TournamentRetrofitSource @Inject constructor(
    private val api: TournamentApi
) {
    /**
     * When isTag is true, tournamentId is sent to the by-tag endpoint; otherwise it goes to the
     * by-id endpoint.
     */
    suspend fun getInfo(tournamentId: Long, isTag: Boolean): TournamentInfo {
        return if (isTag) api.getInfoByTag(tournamentId) else api.getInfoById(tournamentId)
    }

    suspend fun getTable(id: Int): TournamentTable {
        return api.getTable(id.toLong())
    }

    suspend fun getSeasons(tournamentId: Long, isTag: Boolean): List<BaseSeason> {
        val result =  if (isTag) api.getStatSeasonsByTag(tournamentId) else api.getStatSeasonsById(tournamentId)
        // Seasons are returned in the reverse of the API's order, e.g. [A, B, C] becomes [C, B,
        // A].
        return result.reversed()
    }

    suspend fun getStat(tournamentId: Long, seasonId: Long): TournamentStat {
        return api.getStat(tournamentId, seasonId)
    }

    /**
     * Returns only the disabledMonths field, not the whole response.
     */
    suspend fun getDisabledMonths(tournamentId: Long, seasonId: Int) = api.getDisabledMonths(tournamentId, seasonId).disabledMonths

    suspend fun getCalendar(tournamentId: Long, seasonId: Int, stageIndex: Int): List<TournamentStage> {
        return api.getCalendar(tournamentId, seasonId, stageIndex)
    }
}
