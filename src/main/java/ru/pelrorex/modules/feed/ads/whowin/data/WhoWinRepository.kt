/*
 * Loads betting data for a match through FeedApi and turns it into a WhoWinApiDataResult without
 * letting an exception escape. Failures of the request itself become Error, and failures while
 * mapping the reply become BadData.
 */
package ru.pelrorex.modules.feed.ads.whowin.data

import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.feed.api.FeedApi

class WhoWinRepository @Inject constructor(
    private val api: FeedApi
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun getWhoWinData(matchId: Long, bookmakerId: Int): WhoWinApiDataResult {
        // Only request failures reach getOrElse, because mapToResult catches its own exceptions.
        // The result passes through cancellable() before that step.
        return runCatching {
            mapToResult(
                api.getNewsMatchBetting(
                    id = matchId,
                    matchId = bookmakerId
                )
            )
        }.cancellable().getOrElse { e ->
            WhoWinApiDataResult.Error(e)
        }
    }

    private fun mapToResult(
        dataList: List<BookmakersData>
    ): WhoWinApiDataResult {
        // Only the first element is used; for example, [a, b] maps a alone, and an empty list
        // gives Empty.
        return dataList
            .firstOrNull()
            ?.let { data ->
                try {
                    WhoWinApiDataResult.Success(mapToApiData(data))
                } catch (ignore: Exception) {
                    WhoWinApiDataResult.BadData
                }
            }
            ?: WhoWinApiDataResult.Empty
    }

    private fun mapToApiData(data: BookmakersData) = WhoWinApiData(
        nextLink = data.bookmaker!!.buttonUrl!!,
        team1Name = data.matchData!!.firstTeamName!!,
        team2Name = data.matchData!!.secondTeamName!!,
        team1Logo = data.matchData!!.firstTeamLogo!!,
        team2Logo = data.matchData!!.secondTeamLogo!!
    )
}
