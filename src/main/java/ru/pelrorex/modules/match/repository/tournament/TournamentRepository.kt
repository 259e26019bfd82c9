/*
 * Routes tournament data requests to one of two backends: the GraphQL source when the language
 * features enable the multilanguage API, otherwise the Retrofit source. Both sources are wrapped
 * in Lazy, so a source is only created on its first get(). The flag is read on every call, so a
 * change applies from the next request. getTournamentWithSeasons builds on getInfo and getSeasons
 * and runs them at the same time. getDisabledMonths uses Retrofit regardless of the flag.
 */
package ru.pelrorex.modules.match.repository.tournament

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.api.source.TournamentRetrofitSource
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.new_api.source.TournamentGraphQlSource

class TournamentRepository @Inject constructor(
        private val retrofitSource: Lazy<TournamentRetrofitSource>,
        private val graphQlSource: Lazy<TournamentGraphQlSource>,
        private val languageFeatures: LanguageFeatures
) {

    suspend fun getInfo(id: Long, isTagId: Boolean): TournamentInfo {
        return if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getTournamentInfo(id, isTagId)
        } else {
            retrofitSource.get().getInfo(id, isTagId)
        }
    }

    suspend fun getTable(tournamentId: Int): TournamentTable {
        return if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getTable(tournamentId)
        } else {
            retrofitSource.get().getTable(tournamentId)
        }
    }

    suspend fun getSeasons(id: Long, isTagId: Boolean): List<BaseSeason> {
        return if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getSeasons(id, isTagId)
        } else {
            retrofitSource.get().getSeasons(id, isTagId)
        }
    }

    /**
     * Seasons load in a child coroutine while info loads in the current one. coroutineScope waits
     * for both, and a failure in either cancels the other and is rethrown to the caller.
     */
    suspend fun getTournamentWithSeasons(id: Long, isTagId: Boolean): TournamentWithSeasons = coroutineScope {
        val seasonsDeferred = async {
            getSeasons(id, isTagId)
        }
        @Suppress("RedundantAsync")
        TournamentWithSeasons(
                info = getInfo(id, isTagId),
                seasons = seasonsDeferred.await()
        )
    }

    suspend fun getStat(tournamentId: Long, seasonId: Long): TournamentStat {
        return if (languageFeatures.useMultilangApi) {
            // On the GraphQL path, stats are looked up by seasonId alone and tournamentId is not
            // used. A null result throws IllegalArgumentException.
            requireNotNull(graphQlSource.get().getSeasonPlayerStats(seasonId))
        } else {
            retrofitSource.get().getStat(tournamentId, seasonId)
        }
    }

    suspend fun getCalendar(id: Long, year: Int, month: Int): List<TournamentStage> {
        return if (languageFeatures.useMultilangApi) {
            val source = graphQlSource.get()
            // A month of zero or less, e.g. 0, is passed to the GraphQL source as null. The id is
            // not passed on this path.
            source.getCalendar(year, if (month > 0) month else null)
        } else {
            retrofitSource.get().getCalendar(id, year, month)
        }
    }

    suspend fun getDisabledMonths(id: Long, year: Int): List<Int> {
        return retrofitSource.get().getDisabledMonths(id, year)
    }

}
