package ru.pelrorex.modules.matchcenter.ui.builders

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

import javax.inject.Inject

import kotlin.math.sign

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McDayState
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.model.McMatch
import ru.pelrorex.modules.matchcenter.model.McMatchStatus
import ru.pelrorex.modules.matchcenter.model.McPeriod
import ru.pelrorex.modules.matchcenter.model.McTeam
import ru.pelrorex.modules.matchcenter.model.McTournament
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterGroupItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchPlaceholderItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentEndItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem

class MatchCenterItemBuilder @Inject constructor(
    private val resourceManager: ResourceManager,
    private val favMatchManager: FavoriteMatchesManager
) {

    companion object {

        private val coefsFormat =
            DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_UP }
        private val xgFormat =
            DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_UP }

        /**
         * Formatting zero gives "-" in each slot, so this is an all-dash row, used when odds are
         * enabled but the match has none.
         */
        private val EMPTY_COEFS = MatchCenterMatchItem.Coefs(
            home = formatCoef(0f),
            guest = formatCoef(0f),
            draw = formatCoef(0f)
        )

        private fun formatCoef(v: Float?): String {
            // Null and zero (either sign) show as "-". Otherwise up to two decimals with a dot,
            // rounded half up: 1.855 gives "1.86", and 2.0 gives "2".
            return if (v == null || v.sign == 0f) "-" else coefsFormat.format(v)
        }

        private fun formatXg(v: Float, status: McMatchStatus): String {
            // A zero xG shows as "-" only before the start or when the match won't take place.
            // Once play has begun a zero shows as "0.00".
            return if (v.sign == 0f && (status.isBeforeStart() || status.wontStart())) "-" else xgFormat.format(v)
        }
    }

    /**
     * Building runs on the default dispatcher. Passing the instant keeps every row consistent with
     * one moment.
     */
    suspend fun buildList(state: McDayState, time: Instant = Instant.now()) = withContext(Dispatchers.Default) {
        val items = mutableListOf<Item>()

        // Добавляем матч дня и опционально ставку на него
        val matchOfDayTournament = state.getTournaments(McGroup.MATCH_OF_DAY)?.firstOrNull()
        val matchOfDay = matchOfDayTournament?.matches?.firstOrNull()
        // In live-only mode the match of the day is dropped unless it is live. The header carries
        // the promo and match id, and the promo row follows the match.
        if (matchOfDayTournament != null && matchOfDay != null && (!state.onlyLive || matchOfDay.status.isLive)) {
            val promoItem = buildBookmakerPromoItem(matchOfDayTournament, matchOfDay)
            items += MatchCenterGroupItem(McGroup.MATCH_OF_DAY, promoItem?.promo, promoItem?.matchId)
            items += buildMatchItem(state, matchOfDayTournament, matchOfDay, time)
            promoItem?.let(items::add)
        }

        // Добавляем группы "Избранное", "Популярное" и "Остальные", если они не пустые
        arrayOf(McGroup.FAVORITES, McGroup.POPULAR, McGroup.OTHER).forEach { group ->
            addGroupIfNotEmpty(items, state, group, time)
        }

        items
    }

    private suspend fun addGroupIfNotEmpty(items: MutableList<Item>, state: McDayState, group: McGroup, time: Instant) {
        val tournamentList = state.getTournaments(group)
        if (tournamentList.isNullOrEmpty()) return

        val position = items.size
        // Every tournament is added; the group header goes in front only if at least one was shown
        var added = false
        // The `|| added` sits after the call, so every tournament is still appended. Putting it
        // first would short-circuit and skip the rest once one was added.
        tournamentList.forEach { added = addTournamentWithMatches(items, state, it, time) || added }
        // The header is inserted at the size recorded before the tournaments, so it lands in front
        // of them. If the live filter rejected every tournament, no empty header is left behind.
        if (added) items.add(position, MatchCenterGroupItem(group))
    }

    suspend fun buildTournamentWithMatches(
        state: McDayState, tournament: McTournament, time: Instant = Instant.now()
    ) = withContext(Dispatchers.Default) {
        val items = mutableListOf<Item>()
        addTournamentWithMatches(items, state, tournament, time)
        items
    }

    private suspend fun addTournamentWithMatches(
        list: MutableList<Item>, state: McDayState, tournament: McTournament, instant: Instant
    ): Boolean {
        // Returning false tells the caller nothing was added for this tournament.
        if (state.onlyLive && tournament.liveMatchCount == 0) return false

        list += buildTournamentItem(tournament)
        if (tournament.expanded) {
            // Placeholders stand in only while matches are not loaded and none are present. Their
            // count follows the live filter, so it matches the number of rows expected. A count of
            // zero adds none.
            if (tournament.matchesState != McTournament.MatchesState.LOADED && tournament.matches.isEmpty()) {
                val matchCount = if (state.onlyLive) tournament.liveMatchCount else tournament.matchCount
                repeat(matchCount) { index ->
                    list += MatchCenterMatchPlaceholderItem(tournament.group, tournament.id, index)
                }
            } else {
                tournament.matches.forEach { match ->
                    if (!state.onlyLive || match.status.isLive) {
                        list += buildMatchItem(state, tournament, match, instant)
                        buildBookmakerPromoItem(tournament, match)?.let(list::add)
                    }
                }
            }
        }
        // The end item is always added, even for collapsed tournaments, so each tournament is
        // closed.
        list += MatchCenterTournamentEndItem(tournament.group, tournament.id)

        return true
    }

    fun buildTournamentItem(tournament: McTournament): MatchCenterTournamentItem {
        return MatchCenterTournamentItem(
            group = tournament.group,
            id = tournament.id,
            sportsId = tournament.sportsId,
            sportsTagId = tournament.sportsTagId,
            name = tournament.name,
            logo = tournament.logo,
            totalMatches = tournament.matchCount,
            liveMatches = tournament.liveMatchCount,
            expanded = tournament.expanded
        )
    }


    suspend fun buildMatchItem(
        state: McDayState,
        tournament: McTournament,
        match: McMatch,
        instant: Instant
    ): MatchCenterMatchItem {
        // A time is given only for matches with an exact time whose scheduled instant still holds
        // at the given instant. Date-only matches get null.
        val scheduledAt = match.takeIf { !it.dateOnly && it.isScheduledAtActual(instant) }?.let {
            ZonedDateTime.ofInstant(match.scheduledAt, ZoneId.systemDefault())
        }
        val minute = state.calculateMatchCurrentMinute(match, instant)

        return MatchCenterMatchItem(
            tournamentGroup = tournament.group,
            tournamentId = tournament.id,
            matchId = match.id,
            sportsId = match.sportsId,
            status = match.status,
            period = match.period,
            statusDescription = getStatusDescription(match),
            timeText = getTimeString(match.status, match.period, minute),
            canBeAddedToFavorites = match.canBeAddedToFavorites && !match.anyTeamIsFavorite,
            isFavorite = match.sportsId > 0 && favMatchManager.isMatchFavorite(match.sportsId),
            hadPenalties = match.hadPenalties,
            homeTeam = match.homeTeam?.let { buildMatchItemTeam(it, true) },
            guestTeam = match.guestTeam?.let { buildMatchItemTeam(it, false) },
            winner = match.winner,
            previousMatch = getPreviousMatchInfo(match),
            currentMinute = minute,
            scheduledAt = scheduledAt,
            meta = match.meta,
            coefs = buildMatchItemCoefs(state, match),
            promo = match.promo,
            xg = buildMatchItemXg(match)
        )
    }

    private fun buildMatchItemTeam(team: McTeam, isHome: Boolean): MatchCenterMatchItem.Team {
        val name = when {
            team.name == null -> ""
            // A non-breaking space keeps the aggregate-winner mark on the same line as the name:
            // before the home team's name and after the guest team's.
            team.isAggregateWinner && isHome -> "*\u00A0${team.name}"
            team.isAggregateWinner && !isHome -> "${team.name}\u00A0*"
            else -> team.name
        }
        return MatchCenterMatchItem.Team(name, team.logo, team.score, team.penaltyScore, team.redCards)
    }

    private fun buildMatchItemCoefs(state: McDayState, match: McMatch): MatchCenterMatchItem.Coefs? {
        // Finished or cancelled matches never show odds, whatever the feed sends.
        if (match.status.isEnded() || match.status.wontStart()) return null
        return match.coefs?.let {
            MatchCenterMatchItem.Coefs(
                formatCoef(it.home), formatCoef(it.guest), formatCoef(it.draw)
            )
        } ?: if (state.coefsEnabled) EMPTY_COEFS else null
    }

    private fun buildMatchItemXg(match: McMatch): MatchCenterMatchItem.Xg? {
        return match.xg?.let { MatchCenterMatchItem.Xg(formatXg(it.home, match.status), formatXg(it.guest, match.status)) }
    }

    /**
     * A promo row is built only if it has a bonus or broadcast link.
     */
    fun buildBookmakerPromoItem(tournament: McTournament, match: McMatch) = match.promo
        ?.takeIf { !it.bonusUrl.isNullOrEmpty() || !it.broadcastUrl.isNullOrEmpty() }
        ?.let { MatchCenterBookmakerPromoItem(tournament.group, tournament.id, match.id, it) }


    private fun getStatusDescription(match: McMatch) = when {
        // Live matches with a known period describe the period instead of the status.
        match.status.isLive && match.period != null -> resourceManager.getString(match.period.descriptionResId)
        match.status.isEnded() && match.hadPenalties -> resourceManager.getString(R.string.match_center_status_ended_by_penalty)
        else -> resourceManager.getString(match.status.descriptionResId)
    }

    private fun getTimeString(status: McMatchStatus, period: McPeriod?, minute: Int?): String? {
        // A delayed match shows the bare minute value if one is known, and no text otherwise, even
        // though it is not live.
        if (status == McMatchStatus.DELAYED) return minute?.toString()
        if (!status.isLive) return null

        // Minute-based text is skipped when the minute or period is unknown and during the penalty
        // phases, so those show "LIVE".
        if (minute != null && period != null &&
            period != McPeriod.END_OF_EXTRA_TIME_BEFORE_PENALTIES && period != McPeriod.PENALTY_SHOOTOUT
        ) {
            val stoppageTime = period.calculateStoppageTime(minute)
            // Stoppage time over 12 minutes is not shown as "max+N"; the match falls through to
            // the plain "LIVE" label instead. With period max 45 and minute 50, stoppage 5 gives
            // "45+5".
            if (stoppageTime <= 12) {
                return when {
                    stoppageTime > 0 -> "${period.maxMinute}+$stoppageTime"
                    else -> minute.toString()
                }
            }
        }

        return "LIVE"
    }

    private fun getPreviousMatchInfo(match: McMatch) = match.previousMatch?.let {
        resourceManager.getString(R.string.match_center_first_match_score_template, it.homeScore, it.guestScore)
    }
}
