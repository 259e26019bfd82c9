/*
 * Sends each team request to either the GraphQL source or the Retrofit source, depending on
 * languageFeatures.useMultilangApi. The flag is read on every call, so a change takes effect on
 * the next request. Both sources are wrapped in dagger Lazy, so a source is created only when its
 * get is first called. The two sources do not take the same inputs for calendar and stats
 * requests.
 */
package ru.pelrorex.modules.match.repository.team

import dagger.Lazy
import javax.inject.Inject
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.match.api.model.team.TeamMatch
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats
import ru.pelrorex.modules.match.api.source.TeamRetrofitSource
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.api.model.team.TeamRoster
import ru.pelrorex.modules.match.new_api.source.TeamGraphQlSource

class TeamRepository @Inject constructor(
    private val retrofitSource: Lazy<TeamRetrofitSource>,
    private val graphQlSource: Lazy<TeamGraphQlSource>,
    private val languageFeatures: LanguageFeatures
) {

    suspend fun getTeamInfo(teamId: Long): TeamInfo {
        return if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getTeamInfo(teamId)
        } else {
            retrofitSource.get().getTeamInfo(teamId)
        }
    }

    suspend fun getRoster(teamId: Long): TeamRoster {
        return if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getRoster(teamId)
        } else {
            retrofitSource.get().getRoster(teamId)
        }
    }

    suspend fun getCalendarSeasons(teamId: Long): List<TeamSeason> {
        return if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getCalendarSeasons(teamId)
        } else {
            retrofitSource.get().getCalendarSeasons(teamId)
        }
    }

    /**
     * The GraphQL path uses query and ignores type and seasonId. The Retrofit path ignores query
     * and sends a null tournament when tournamentId is zero or negative, so -1 becomes null and 5
     * stays 5.
     */
    suspend fun getCalendar(
        teamId: Long,
        type: Int,
        query: String?,
        tournamentId: Long,
        seasonId: Int?
    ): List<TeamMatch> {
        return if (languageFeatures.useMultilangApi) {
            graphQlSource.get().getCalendar(teamId, query, tournamentId)
        } else {
            retrofitSource.get().getCalendar(
                teamId,
                type,
                if (tournamentId > 0) tournamentId else null,
                seasonId
            )
        }
    }

    suspend fun getStats(teamId: Long, tournamentId: Long, seasonId: Long): TeamStats {
        return if (languageFeatures.useMultilangApi) {
            // On the GraphQL path tournamentId is ignored and the stats depend only on the team
            // and the season.
            graphQlSource.get().getStats(teamId, seasonId)
        } else {
            retrofitSource.get().getStats(teamId, tournamentId, seasonId)
        }
    }
}
