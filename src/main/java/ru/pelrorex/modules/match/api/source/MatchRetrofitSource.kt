/*
 * Thin suspend wrapper over MatchApi. Most methods pass the match id straight through and return
 * the API's model, while getMatchOfDay builds its query from a date, a filter mode and the current
 * locale's country.
 */
package ru.pelrorex.modules.match.api.source

import java.util.Date
import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.api.model.match.MatchApiModel
import ru.pelrorex.modules.match.legacy.api.model.Broadcast
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchResult
import ru.pelrorex.modules.match.legacy.api.model.MatchStat
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat

class MatchRetrofitSource @Inject constructor(
        private val api: MatchApi,
        private val localeHolder: ILocaleHolder
) {

    suspend fun getMatchOnline(matchId: Long, alias: String): MatchOnlineDTO {
        return api.getMatchOnline(matchId, alias)
    }

    suspend fun getMatchOfDay(
            tagIds: List<Long>,
            date: Date,
            hasMatch: Int,
            age: Int
    ) : MatchApiModel {
        // The date is sent as dd-MM-yyyy text built from its epoch milliseconds.
        val dateStr = DateTimeUtils.formatByTemplate("dd-MM-yyyy", date.time)
        // A hasMatch of -1 selects filtering by tagIds; any other value is sent as the match-age
        // parameter and the tag list is dropped, so exactly one of the two is non-null. For
        // hasMatch = 3 the call gets matchAge 3 and divisions null.
        val matchAge = if (hasMatch != -1) hasMatch else null
        val divisions = if (hasMatch != -1) null else tagIds
        // The country is sent only when it is KZ, as its value lower-cased with Locale.US so the
        // device locale cannot change the text; for every other country it is null.
        val country = localeHolder.country.takeIf { it == GeoCountry.KZ }?.value?.lowercase(Locale.US)

        return api.getMatchOfDay(dateStr, age, divisions, matchAge, country)
    }

    suspend fun getBroadcast(matchId: Long): Broadcast {
        return api.getBroadcast(matchId)
    }

    suspend fun getMatchResult(matchId: Long): MatchResult {
        return api.getMatchResult(matchId)
    }

    suspend fun getTeamsStat(matchId: Long): MatchTeamsStat {
        return api.getTeamsStat(matchId)
    }

    suspend fun getPlayersStat(matchId: Long): MatchStat  {
        return api.getStat(matchId)
    }

    suspend fun getArrangement(matchId: Long): MatchArrangement  {
        return api.getArrangement(matchId)
    }
}
