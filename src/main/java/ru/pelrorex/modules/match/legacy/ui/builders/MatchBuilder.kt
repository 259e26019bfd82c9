/*
 * Builds Match objects from MatchDTO data. The generic build fills a given match, of any Match
 * subtype, in a fixed order: the inherited init, then tournament, winner data for ended matches,
 * teams, status text and the favorite flag. buildMatchOfDay selects promo URLs by target, wraps
 * them with the bookmaker and odds in a MatchOfDay, and passes that object through the same build
 * on the IO dispatcher.
 */
package ru.pelrorex.modules.match.legacy.ui.builders

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.calendar.CalendarManager
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.UrlUtils
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.match.legacy.util.MatchStatusFormatter

class MatchBuilder @Inject constructor(
    private val context: Context,
    private val resourceManager: ResourceManager,
    calendarManager: CalendarManager,
    private val statusFormatter: MatchStatusFormatter,
    private val funcConfig: FunctionsConfig,
    private val favMatchManager: FavoriteMatchesManager
) : BaseMatchBuilder<Match>(calendarManager) {

    /**
     * The whole body, including the favorite lookup inside build, runs on Dispatchers.IO, so
     * callers must call it from a coroutine.
     */
    suspend fun buildMatchOfDay(dto: MatchDTO, target: MatchOfDayTarget): MatchOfDay = withContext(Dispatchers.IO){
        val redirectUrl: String?
        val buttonUrl: String?
        val broadcastUrl: String?
        when(target) {
            MatchOfDayTarget.MATCH_CENTER -> {
                // For MATCH_CENTER the configured redirect wins when it is non-empty; an empty
                // string falls back to the bookmaker's bonus URL.
                redirectUrl = funcConfig.bookmakerUrlRedirect.takeIf { it.isNotEmpty() } ?: dto.bookmaker.bonusUrl
                buttonUrl = dto.bookmaker.buttonUrl
                broadcastUrl = dto.bookmaker.broadcastUrl
            }
            MatchOfDayTarget.STATISTICS -> {
                // For STATISTICS the tail of the match URL is replaced with a fixed query; a null
                // matchUrl leaves the redirect null.
                redirectUrl = dto.bookmaker.matchUrl?.let {
                    UrlUtils.replaceTail(
                        it,
                        "?utm_source=appsite.example&utm_medium=cpc&utm_campaign=app&utm_content=statistics&utm_term=coeff"
                    )
                }
                buttonUrl = "http://tracker.example/tracker.php?utm_medium=1004&utm_campaign=2&client_id=YOUR_CLIENT_ID&utm_source=appsite.example"
                // Of the three targets, only MATCH_CENTER passes a broadcast URL.
                broadcastUrl = null
            }
            MatchOfDayTarget.TOURNAMENT_FEED -> {
                redirectUrl = dto.bookmaker.statUrl
                buttonUrl = dto.bookmaker.statButtonUrl
                broadcastUrl = null
            }
        }
        val matchOfDay = MatchOfDay(
            MatchBettingPromo(
                dto.id,
                Bookmaker.getById(dto.bookmaker.id?.toLong() ?: 0L)!!,
                dto.bookmaker.logo, redirectUrl, buttonUrl, broadcastUrl, dto.odds, true
            )
        )
        // The raw bookmaker DTO is attached before build runs, so it is already set on the
        // returned object.
        matchOfDay.bookmaker = dto.bookmaker
        return@withContext build(matchOfDay, dto)
    }

    /**
     * Builds into a fresh Match.
     */
    fun build(dto: MatchDTO) = build(Match(), dto)

    internal fun <T : Match> build(match: T, dto: MatchDTO): T {
        // init runs first because the later steps read match.isEnded, id and time, and this class
        // never sets those fields itself.
        init(match, dto, dto.categoryId)
        match.tournament = buildTournament(dto)
        if(match.isEnded) {
            match.winner = MatchExtensions.getWinner(dto)
            match.isPenaltyWin = MatchExtensions.isPenaltyWin(dto)
        }
        match.homeTeam = Match.Team(dto.command1)
        match.guestTeam = Match.Team(dto.command2)
        // The status text is computed last among the display fields, from the match time and the
        // status formatter.
        match.setStatusText(buildStatusText(match))
        // The favorite flag is read synchronously by match id on the calling thread.
        match.isFavorite = favMatchManager.isMatchFavoriteBlocking(match.id)
        return match
    }

    private fun buildStatusText(match: Match): String {
        return resourceManager.getString(
            R.string.pattern_match_status,
            DateTimeUtils.formatMatchDateAndTime(context, match.time),
            statusFormatter.format(match)
        )
    }

    private fun buildTournament(dto: MatchDTO): Match.Tournament {
        val tournament = Match.Tournament()
        tournament.id = dto.tournamentId
        tournament.name = dto.tournamentName
        return tournament
    }
}
