/*
 * Loads match data for one match id. Most calls pick between a Retrofit source and a GraphQL
 * source on each call, using the useMultilangApi flag: true selects GraphQL. The results then go
 * through builders that turn them into app models. The two sources and the event builder are
 * dagger.Lazy, so each is created only on its first get(). The repository holds no state of its
 * own, so calls can be made in any order.
 */
package ru.pelrorex.modules.match.repository

import java.util.Date
import javax.inject.Inject
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.match.api.source.MatchRetrofitSource
import ru.pelrorex.modules.match.api.utils.toDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.legacy.api.model.MatchStat
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat
import ru.pelrorex.modules.match.legacy.ui.builders.EventMessageBuilder
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder
import ru.pelrorex.modules.match.legacy.ui.builders.MatchOnlineBuilder
import ru.pelrorex.modules.match.new_api.source.MatchGraphQlSource

class MatchRepository @Inject constructor(
    private val retrofitSource: dagger.Lazy<MatchRetrofitSource>,
    private val graphQlSource: dagger.Lazy<MatchGraphQlSource>,
    private val matchOnlineBuilder: MatchOnlineBuilder,
    private val eventMessageBuilder: dagger.Lazy<EventMessageBuilder>,
    private val matchBuilder: MatchBuilder,
    private val languageFeatures: LanguageFeatures,
) {

    /**
     * The Retrofit branch also sends the fixed LANGUAGE_ID. The result of whichever branch runs
     * goes to the same matchOnlineBuilder.build.
     */
    suspend fun getMatchOnline(matchId: Long) = if (!languageFeatures.useMultilangApi) {
        retrofitSource.get().getMatchOnline(matchId, LANGUAGE_ID)
    } else {
        graphQlSource.get().getMatchOnline(matchId)
    }.let { matchOnlineBuilder.build(it) }

    /**
     * Match-of-day always uses Retrofit, whatever the flag. The response is converted by toDTO,
     * and matchBuilder then builds it for the given target. The period default of -1 is passed
     * through unchanged.
     */
    suspend fun getMatchOfDay(
        categories: List<Long>,
        date: Date,
        period: Int = -1,
        bookmakerId: Int,
        target: MatchOfDayTarget,
    ) = retrofitSource.get()
        .getMatchOfDay(categories, date, period, bookmakerId)
        .toDTO()
        .let { matchBuilder.buildMatchOfDay(it, target) }

    /**
     * The two branches feed the builder differently. For Retrofit, only the response's messages
     * are passed, together with broadcastId. For GraphQL, the whole response is passed and
     * broadcastId is not used.
     */
    suspend fun getBroadcast(matchId: Long, broadcastId: Long) = if (!languageFeatures.useMultilangApi) {
        retrofitSource.get().getBroadcast(matchId).let {
            eventMessageBuilder.get().build(
                it.messages,
                broadcastId
            )
        }
    } else {
        graphQlSource.get().getBroadcast(matchId).let { eventMessageBuilder.get().build(it) }
    }

    /**
     * This always uses Retrofit and returns the source's response as is, without any builder.
     */
    suspend fun getMatchResult(matchId: Long) = retrofitSource.get().getMatchResult(matchId)

    /**
     * The result is nullable, and either source may produce the null.
     */
    suspend fun getTeamsStat(matchId: Long): MatchTeamsStat? =
        if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getTeamsStat(matchId)
        } else {
            retrofitSource.get().getTeamsStat(matchId)
        }

    suspend fun getTeamsPlayerStats(matchId: Long): MatchStat? =
        if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getPlayersStat(matchId)
        } else {
            retrofitSource.get().getPlayersStat(matchId)
        }

    suspend fun getArrangement(matchId: Long): MatchArrangement? =
        if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getArrangement(matchId)
        } else {
            retrofitSource.get().getArrangement(matchId)
        }

    private companion object {
        private const val MATCHES_COUNT = 3
        /**
         * Only the Retrofit getMatchOnline call sends this language id.
         */
        private const val LANGUAGE_ID = "2"
    }
}
