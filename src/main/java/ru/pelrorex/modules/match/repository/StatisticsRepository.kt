/*
 * Fetches tournament statistics for a match from either a GraphQL or a Retrofit source. The
 * useMultilangApi flag chooses the source on every call. Both sources are dagger.Lazy, so only the
 * source actually used gets created.
 */
package ru.pelrorex.modules.match.repository

import javax.inject.Inject
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.match.legacy.api.source.StatisticsRetrofitSource
import ru.pelrorex.modules.match.legacy.entities.StatisticsTournaments
import ru.pelrorex.modules.match.new_api.source.StatisticsGraphQlSource

class StatisticsRepository @Inject constructor(
    private val retrofitSource: dagger.Lazy<StatisticsRetrofitSource>,
    private val graphQlSource: dagger.Lazy<StatisticsGraphQlSource>,
    private val languageFeatures: LanguageFeatures,
) {

    /**
     * Both branches must return the same StatisticsTournaments type, so callers get the same
     * result type whichever source is used.
     */
    suspend fun getTournaments(matchId: Long): StatisticsTournaments =
        if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getTournaments(matchId)
        } else {
            retrofitSource.get().getTournaments(matchId)
        }
}
