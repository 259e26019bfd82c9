package ru.pelrorex.modules.tour.tournament.data.repositories

import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.tour.tournament.data.api.TourApiTournament
import ru.pelrorex.modules.tour.tournament.data.cache.TournamentTeamsCacheManager
import ru.pelrorex.modules.tour.tournament.data.model.TournamentTableParams
import ru.pelrorex.modules.tour.tournament.ui.util.TournamentTourTeamsBuilder

/**
 * The teams of the tournament tour: the table of the given season (the tournament's latest season
 * when none is given), kept in the table cache; the cached table stands in when the site fails.
 */
class TourTeamsRepository @Inject constructor(
    private val api: TourApiTournament,
    private val builder: TournamentTourTeamsBuilder,
    private val manager: TournamentTeamsCacheManager,
) {

    suspend fun getList(params: TournamentTableParams): MutableList<Item> {
        // Both keys are per season; with seasonId 0 they are per tournament instead.
        val slot = if (params.seasonId != 0L) params.seasonId.toString() else "t" + params.tournamentId
        val cacheKey = String.format(Locale.US, "tournament_table_cache_%s", slot)
        val lastCacheTimeKey = String.format(Locale.US, "key_tournament_table_last_cache_time_%s", slot)
        return try {
            val seasonId = if (params.seasonId != 0L) {
                params.seasonId
            } else {
                // No season given: the tournament's latest season
                api.getSeasons(params.tournamentId).sorted().last().id.toLong()
            }
            builder.build(manager.cacheTable(cacheKey, lastCacheTimeKey, api.getTable(seasonId))).toMutableList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            manager.queryTournamentTableCache(cacheKey)?.let(builder::build)?.takeIf { it.isNotEmpty() }?.toMutableList() ?: throw e
        }
    }
}
