/*
 * Converts GraphQL match-center query results and subscription events into the app's Mc* models.
 * Initial screens and tournament batches go through an inner Impl that is created fresh for each
 * call with the coefficient config, xG flag, a timestamp and an optional tournament filter. Impl
 * counts how many matches it has mapped so far. Only the first matchesWithPromo matches, plus the
 * match of the day when that option is on, get a bookmaker promo and have coefficients forced on.
 * Live events are mapped directly into McUpdateEvent.Match or McUpdateEvent.Extra, and they yield
 * null when the payload has no match or an unrecognised event kind.
 */
package ru.pelrorex.modules.matchcenter.data.mappers

import java.time.Instant
import javax.inject.Inject
import ru.pelrorex.graphql.matchcenter.MatchCenterEventsSubscription.MatchEvent
import ru.pelrorex.graphql.matchcenter.MatchCenterExtraEventsSubscription.MatchEvent as MatchExtraEvent
import ru.pelrorex.graphql.matchcenter.MatchCenterExtraEventsSubscription.OnStatOddOneXTwo
import ru.pelrorex.graphql.matchcenter.MatchCenterExtraEventsSubscription.OnStatXG
import ru.pelrorex.graphql.matchcenter.MatchCenterGroupsInitialDataQuery
import ru.pelrorex.graphql.matchcenter.MatchCenterGroupsInitialDataQuery.GroupMatches
import ru.pelrorex.graphql.matchcenter.MatchCenterTournamentsMatchesQuery.Tournament
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsData
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsData.BettingOdd
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsPromoData
import ru.pelrorex.graphql.matchcenter.fragment.FavoriteGroupTournamentData
import ru.pelrorex.graphql.matchcenter.fragment.FavoriteGroupTournamentData.OnMcFavoriteFootballGroup
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentData
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentDataNoMatches
import ru.pelrorex.graphql.matchcenter.fragment.MatchData
import ru.pelrorex.graphql.matchcenter.fragment.MatchData.AggregateWinner
import ru.pelrorex.graphql.matchcenter.fragment.MatchData.MatchMeta
import ru.pelrorex.graphql.matchcenter.fragment.MatchWithBettingData
import ru.pelrorex.graphql.matchcenter.fragment.TeamData
import ru.pelrorex.graphql.matchcenter.fragment.TeamUpdateData
import ru.pelrorex.graphql.matchcenter.fragment.TournamentData
import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statOddOneXTwoResultType
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.matchcenter.model.McCoefs
import ru.pelrorex.modules.matchcenter.model.McCoefsConfig
import ru.pelrorex.modules.matchcenter.model.McDayState
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.model.McMatch
import ru.pelrorex.modules.matchcenter.model.McMatchMeta
import ru.pelrorex.modules.matchcenter.model.McMatchStatus
import ru.pelrorex.modules.matchcenter.model.McMatchTime
import ru.pelrorex.modules.matchcenter.model.McPeriod
import ru.pelrorex.modules.matchcenter.model.McTeam
import ru.pelrorex.modules.matchcenter.model.McTournament
import ru.pelrorex.modules.matchcenter.model.McTournamentMatches
import ru.pelrorex.modules.matchcenter.model.McUpdateEvent
import ru.pelrorex.modules.matchcenter.model.McXg

/**
 * The outer class holds only injected collaborators. Each bulk mapping call builds its own Impl,
 * so the promo counter never carries over from one call to the next.
 */
class MatchCenterMapper @Inject constructor(
    private val resourceManager: ResourceManager,
    private val favTagManager: FavoriteTagsManager,
    private val bookmakerPromoMapper: MatchCenterBookmakerPromoMapper,
) {

    /**
     * Produces the whole day screen: match of the day, favorites, popular and other groups. The
     * timestamp feeds McMatchTime for every live match. tournamentIdsFilter only restricts the
     * match of the day, and an empty list disables that filter.
     */
    suspend fun mapGroupsInitialData(
        matches: GroupMatches,
        config: McCoefsConfig,
        withXg: Boolean,
        preview: Boolean,
        timestamp: Instant = Instant.now(),
        tournamentIdsFilter: List<String>,
    ): McDayState {
        // A new Impl means mappedMatchesCount starts at zero for this pass.
        return Impl(config, withXg, timestamp, tournamentIdsFilter)
            .mapGroupsInitialData(matches, preview)
    }

    /**
     * No filter is passed here, so Impl uses an empty list. This path never produces a match of
     * the day anyway.
     */
    suspend fun mapSingleTournamentInitialData(
        data: Tournament?,
        config: McCoefsConfig,
        withXg: Boolean,
        preview: Boolean,
        timestamp: Instant = Instant.now(),
    ): McDayState {
        return Impl(config, withXg, timestamp)
            .mapSingleTournamentInitialData(data, preview)
    }

    /**
     * Returns a map keyed by tournament id. The promo counter runs across all tournaments in the
     * response, so promos go to the first matches in list order, whichever tournament they belong
     * to.
     */
    suspend fun mapTournamentsMatches(
        response: List<Tournament>,
        config: McCoefsConfig,
        withXg: Boolean,
        timestamp: Instant = Instant.now(),
    ): Map<String, McTournamentMatches> {
        return Impl(config, withXg, timestamp).mapTournamentsMatches(response)
    }

    /**
     * Returns null when the event carries no match update data. A score from a score-change
     * payload takes precedence over the score stored on the team, and for any other event kind the
     * team's own score is used.
     */
    fun mapUpdateEvent(event: MatchEvent): McUpdateEvent.Match? {
        val match = event.match?.matchUpdateData ?: return null
        // The event value can be null even though its type is still forwarded. In that case score
        // is null and the team scores fall back to the match data.
        val multiEvent = event.event.value
        val score = multiEvent?.onStatScoreChange

        return McUpdateEvent.Match(
            tournamentId = match.season.tournament.id,
            matchId = match.id,
            type = event.event.type,

            currentMinute = match.currentMinute.toIntOrNull(),
            hadPenalties = match.hadPenalties,

            status = match.matchStatus.toMcModel(),
            period = match.periodId?.toMcModel(),
            winner = match.winner,

            homeTeam = match.home?.teamUpdateData
                ?.mapMatchUpdateTeam(score?.homeScore),

            guestTeam = match.away?.teamUpdateData
                ?.mapMatchUpdateTeam(score?.awayScore),
        )
    }

    /**
     * xG is checked before odds, so a payload with both yields only the xG event. Any other event
     * kind, or a missing value, gives null.
     */
    fun mapExtraEvent(event: MatchExtraEvent): McUpdateEvent.Extra? {
        val match = event.match ?: return null
        val tournamentId = match.season.tournament.id
        val matchId = match.id
        val eventValue = event.event.value ?: return null

        eventValue.onStatXG?.let { xgEvent ->
            return mapXgEvent(xgEvent, tournamentId, matchId)
        }

        eventValue.onStatOddOneXTwo?.let { coefsEvent ->
            return mapCoefsEvent(coefsEvent, tournamentId, matchId)
        }

        return null
    }

    /**
     * Red cards are the sum of straight reds and second-yellow reds, with a missing stat counted
     * as 0. For example, 1 red plus 1 yellow-red gives 2.
     */
    private fun TeamUpdateData.mapMatchUpdateTeam(
        scoreFromEvent: Int?
    ): McUpdateEvent.Match.Team {
        return McUpdateEvent.Match.Team(
            score = scoreFromEvent ?: score,

            penaltyScore = penaltyScore,
            redCards = (stat?.redCards ?: 0) + (stat?.yellowRedCards ?: 0),
        )
    }

    private fun mapCoefsEvent(
        event: OnStatOddOneXTwo,
        tournamentId: String,
        matchId: String,
    ): McUpdateEvent.Extra.Coef? {
        // A missing line or value drops the whole event rather than emitting a coefficient without
        // a number.
        val value = event.line?.value?.toFloat() ?: return null
        // Result types other than home, away or draw drop the event.
        val team = when (event.resultType) {
            statOddOneXTwoResultType.HOME -> McUpdateEvent.Extra.Coef.Team.HOME
            statOddOneXTwoResultType.AWAY -> McUpdateEvent.Extra.Coef.Team.GUEST
            statOddOneXTwoResultType.DRAW -> McUpdateEvent.Extra.Coef.Team.DRAW
            else -> return null
        }

        return McUpdateEvent.Extra.Coef(
            tournamentId = tournamentId,
            matchId = matchId,
            team = team,
            newValue = value,
        )
    }

    /**
     * newXg is null only when both sides are missing. A single missing side becomes 0f: home 1.2
     * with away null gives McXg(1.2, 0).
     */
    fun mapXgEvent(
        event: OnStatXG,
        tournamentId: String,
        matchId: String,
    ): McUpdateEvent.Extra.Xg {
        val xg = if (event.home == null && event.away == null) {
            null
        } else {
            McXg(home = event.home?.toFloat() ?: 0f, guest = event.away?.toFloat() ?: 0f)
        }

        return McUpdateEvent.Extra.Xg(
            tournamentId = tournamentId,
            matchId = matchId,
            newXg = xg,
        )
    }

    /**
     * Both spellings of delayed and of cancelled collapse into one model value each. The when
     * lists every enum constant, so adding a constant to the schema forces this mapping to be
     * updated.
     */
    private fun matchStatus.toMcModel(): McMatchStatus = when (this) {
        matchStatus.NOT_STARTED -> McMatchStatus.NOT_STARTED
        matchStatus.LIVE -> McMatchStatus.LIVE
        matchStatus.POSTPONED -> McMatchStatus.POSTPONED
        matchStatus.DELAYED, matchStatus.START_DELAYED -> McMatchStatus.DELAYED
        matchStatus.CANCELED, matchStatus.CANCELLED -> McMatchStatus.CANCELLED
        matchStatus.ENDED -> McMatchStatus.ENDED
        matchStatus.CLOSED -> McMatchStatus.CLOSED
        matchStatus.ABANDONED -> McMatchStatus.ABANDONED

        matchStatus.UNDEFINED,
        matchStatus.UNKNOWN__ -> McMatchStatus.UNDEFINED
    }

    /**
     * Every period maps one-to-one except the generated UNKNOWN__ constant, which becomes
     * UNDEFINED.
     */
    private fun statPeriodId.toMcModel(): McPeriod = when (this) {
        statPeriodId.FIRST_HALF -> McPeriod.FIRST_HALF
        statPeriodId.SECOND_HALF -> McPeriod.SECOND_HALF
        statPeriodId.EXTRA_TIME_FIRST_HALF -> McPeriod.EXTRA_TIME_FIRST_HALF
        statPeriodId.EXTRA_TIME_SECOND_HALF -> McPeriod.EXTRA_TIME_SECOND_HALF
        statPeriodId.PENALTY_SHOOTOUT -> McPeriod.PENALTY_SHOOTOUT
        statPeriodId.HALF_TIME -> McPeriod.HALF_TIME
        statPeriodId.END_OF_SECOND_HALF_BEFORE_EXTRA_TIME -> McPeriod.END_OF_SECOND_HALF_BEFORE_EXTRA_TIME
        statPeriodId.EXTRA_TIME_HALF_TIME -> McPeriod.EXTRA_TIME_HALF_TIME
        statPeriodId.END_OF_EXTRA_TIME_BEFORE_PENALTIES -> McPeriod.END_OF_EXTRA_TIME_BEFORE_PENALTIES
        statPeriodId.FULL_TIME -> McPeriod.FULL_TIME
        statPeriodId.PRE_MATCH -> McPeriod.PRE_MATCH
        statPeriodId.UNKNOWN__ -> McPeriod.UNDEFINED
    }

    /**
     * Carries the per-pass settings and a mutable match counter. One instance should serve a
     * single mapping pass, since the counter decides which matches get promos.
     */
    private inner class Impl(
        private val coefsConfig: McCoefsConfig,
        private val withXg: Boolean,
        private val timestamp: Instant,
        private val tournamentsIdsFilter: List<String> = emptyList(),
    ) {

        /**
         * Number of matches already passed through mapMatch in this pass. mapMatch compares it
         * against coefsConfig.matchesWithPromo.
         */
        private var mappedMatchesCount = 0

        suspend fun mapGroupsInitialData(
            matches: GroupMatches,
            preview: Boolean,
        ): McDayState {
            // Reset so that a repeated call on the same instance would again start granting promos
            // from the first match.
            mappedMatchesCount = 0

            val favorites = matches.favoriteView.map { it.favoriteGroupTournamentData }
            val popular = matches.popularView.map { it.groupTournamentData }
            val other = matches.otherView.map { it.groupTournamentDataNoMatches }

            // The match of the day is mapped before favorites and popular, and the McDayState
            // arguments are evaluated in written order. So it takes the first promo slot, then
            // favorites, then popular. The other group maps no matches and does not move the
            // counter.
            val day = mapMatchOfDayTournament(
                matchData = matches.matchDay?.matchData,
                season = matches.matchDay?.onStatMatch?.season,
                oddsData = matches.matchDay?.bettingOddsData,
                promoData = matches.matchDay?.bettingOddsPromoData,
                tournamentsIds = tournamentsIdsFilter,
            )

            return McDayState(
                matchOfDay = day,
                favorites = mapFavoriteMatchGroup(data = favorites),
                popular = mapMatchGroup(group = McGroup.POPULAR, list = popular),
                other = mapMatchGroupNoMatches(group = McGroup.OTHER, list = other),
                coefsEnabled = coefsConfig.coefsEnabled,
                onlyLive = preview,
            )
        }

        suspend fun mapSingleTournamentInitialData(
            response: Tournament?,
            preview: Boolean,
        ) : McDayState {
            // A null response yields the empty state with preview as onlyLive, and the counter is
            // left untouched.
            if (response == null) return McDayState.empty(preview)
            mappedMatchesCount = 0

            // The double-bang throws a NullPointerException if the tournament fragment arrives
            // without tournament data.
            val tournament = mapFootballGroupTournamentData(
                group = McGroup.POPULAR,
                data = response.tournament.tournamentData!!,
                total = response.matchesCount,
                live = response.liveMatchesCount,
                list = response.matches.map { it.matchWithBettingData },
                withMatches = true,
            )

            return McDayState(
                matchOfDay = null,
                favorites = emptyList(),
                popular = listOf(tournament),
                other = emptyList(),
                coefsEnabled = coefsConfig.coefsEnabled,
                onlyLive = preview,
            )
        }

        /**
         * associate keeps the last entry when two tournaments share an id.
         */
        suspend fun mapTournamentsMatches(
            response: List<Tournament>,
        ): Map<String, McTournamentMatches> = response.associate {
            it.tournament.id to McTournamentMatches(
                matchCount = it.matchesCount,
                liveMatchCount = it.liveMatchesCount,
                matches = it.matches.map { match ->
                    mapMatch(
                        matchData = match.matchWithBettingData.matchData,
                        oddsData = match.matchWithBettingData.bettingOddsData,
                        promoData = match.matchWithBettingData.bettingOddsPromoData,
                    )
                },
            )
        }

        /**
         * Entries without the favorite football group fragment are skipped, so the result can be
         * shorter than data.size, which is only a capacity hint.
         */
        suspend fun mapFavoriteMatchGroup(
            data: List<FavoriteGroupTournamentData>
        ) : List<McTournament> = buildList(data.size) {
            data.forEach {
                val tournament = when (val group = it.onMcFavoriteFootballGroup) {
                    null -> null
                    else -> mapFavoriteFootballGroupTournamentData(group)
                }

                if (tournament != null) add(tournament)
            }
        }

        /**
         * Matches are mapped first so they exist for either outcome. When the tournament or its
         * data is missing, they are wrapped in a generic favorites tournament built with
         * resourceManager.
         */
        suspend fun mapFavoriteFootballGroupTournamentData(
            group: OnMcFavoriteFootballGroup,
        ) : McTournament {
            val matches = group.matches.map {
                mapMatch(
                    matchData = it.matchWithBettingData.matchData,
                    oddsData = it.matchWithBettingData.bettingOddsData,
                    promoData = it.matchWithBettingData.bettingOddsPromoData,
                    matchOfDay = false,
                )
            }

            if (group.tournament == null || group.tournament.tournamentData == null) {
                return McTournament.createFavoriteMatchesTournament(matches, resourceManager)
            }

            val data = group.tournament.tournamentData

            // A missing sports id or tag becomes 0. Favorite tournaments are always expanded and
            // marked LOADED.
            return McTournament(
                group = McGroup.FAVORITES,
                id = data.id,
                sportsId = data.ubersetzer.sportsId?.toLong() ?: 0L,
                sportsTagId = data.ubersetzer.sportsTag?.toLong() ?: 0L,
                name = createTournamentName(data),
                logo = data.country?.logotype?.url,
                expanded = true,
                matches = matches,
                matchesState = McTournament.MatchesState.LOADED,
            )
        }

        /**
         * Returns null when there is no match or season. It also returns null when a non-empty
         * filter lacks the season's tournament id: filter ["a"] with tournament "b" gives null.
         */
        suspend fun mapMatchOfDayTournament(
            matchData: MatchData?,
            season: MatchCenterGroupsInitialDataQuery.Season?,
            oddsData: BettingOddsData?,
            promoData: BettingOddsPromoData?,
            tournamentsIds: List<String>,
        ): McTournament? {
            if (matchData == null || season == null) return null

            if (tournamentsIds.isNotEmpty() && !tournamentsIds.contains(season.tournament.id)) {
                return null
            }

            // matchOfDay = true lets this match get a promo through matchOfDayPromo even after the
            // regular promo quota is used up.
            val match = mapMatch(matchData, oddsData, promoData, matchOfDay = true)

            return McTournament.createMatchOfDayTournament(match)
        }

        /**
         * Each group with the football fragment becomes an expanded tournament whose matches are
         * mapped and marked LOADED. Groups without the fragment are dropped.
         */
        suspend fun mapMatchGroup(
            group: McGroup,
            list: List<GroupTournamentData>,
        ) : List<McTournament> = buildList(list.size) {
            list.forEach {
                val tournament = when (val footballGroup = it.onMcFootballMatchGroup) {
                    null -> null
                    else -> mapFootballGroupTournamentData(
                        group = group,
                        data = footballGroup.tournament.tournamentData,
                        total = footballGroup.countTotalMatches,
                        live = footballGroup.countLiveMatches,
                        list = footballGroup.matches.map { it.matchWithBettingData },
                        withMatches = true,
                    )
                }

                if (tournament != null) add(tournament)
            }
        }

        /**
         * Same filtering as mapMatchGroup, but no match list is passed. Each tournament is
         * collapsed, has no matches and is NOT_LOADED, while still carrying its total and live
         * counts.
         */
        suspend fun mapMatchGroupNoMatches(
            group: McGroup,
            list: List<GroupTournamentDataNoMatches>,
        ) : List<McTournament> = buildList(list.size) {
            list.forEach {
                val tournament = when (val footballGroup = it.onMcFootballMatchGroup) {
                    null -> null
                    else -> mapFootballGroupTournamentData(
                        group = group,
                        data = footballGroup.tournament.tournamentData,
                        total = footballGroup.countTotalMatches,
                        live = footballGroup.countLiveMatches,
                        list = null, // Показываем только заголовок (без матчей)
                    )
                }

                if (tournament != null) add(tournament)
            }
        }

        /**
         * A null list and an empty list differ: null gives NOT_LOADED, while an empty list gives
         * LOADED with no matches. expanded defaults to false unless the caller asks for matches.
         */
        suspend fun mapFootballGroupTournamentData(
            group: McGroup,
            data: TournamentData,
            total: Int,
            live: Int,
            list: List<MatchWithBettingData>?,
            withMatches: Boolean = false,
        ) : McTournament {
            return McTournament(
                group = group,

                id = data.id,
                sportsId = data.ubersetzer.sportsId?.toLong() ?: 0L,
                sportsTagId = data.ubersetzer.sportsTag?.toLong() ?: 0L,
                name = createTournamentName(data),
                logo = data.country?.logotype?.url,

                expanded = withMatches,

                matches = list?.map {
                    mapMatch(
                        matchData = it.matchData,
                        oddsData = it.bettingOddsData,
                        promoData = it.bettingOddsPromoData,
                    )
                } ?: emptyList(),

                matchesState = when (list) {
                    null -> McTournament.MatchesState.NOT_LOADED
                    else -> McTournament.MatchesState.LOADED
                },

                matchCount = total,
                liveMatchCount = live,
            )
        }

        /**
         * Promo is granted when this is the match of the day with matchOfDayPromo on, or while
         * fewer than matchesWithPromo matches have been mapped. With matchesWithPromo = 3, counter
         * values 0, 1 and 2 qualify and the fourth match does not. A promo also forces
         * coefficients on even when coefsEnabled is false.
         */
        suspend fun mapMatch(
            matchData: MatchData,
            oddsData: BettingOddsData?,
            promoData: BettingOddsPromoData?,
            matchOfDay: Boolean = false,
        ): McMatch {
            val status = matchData.matchStatus.toMcModel()
            val home = matchData.home?.teamData?.mapTeam(matchData.aggregateWinner)
            val guest = matchData.away?.teamData?.mapTeam(matchData.aggregateWinner)

            val promoEnabled = (matchOfDay && coefsConfig.matchOfDayPromo) ||
                mappedMatchesCount < coefsConfig.matchesWithPromo

            val promo = when {
                promoEnabled -> bookmakerPromoMapper.createBookmakerPromo(coefsConfig, promoData)
                else -> null
            }

            val coefsEnabled = promoEnabled || coefsConfig.coefsEnabled

            val match = McMatch(
                id = matchData.id,
                sportsId = matchData.ubersetzer.sportsId?.toLong() ?: 0,
                homeTeam = home,
                guestTeam = guest,
                scheduledAt = Instant.ofEpochSecond(matchData.scheduledAtStamp.toLong()),
                dateOnly = matchData.dateOnly,
                time = matchData.currentMinute.toIntOrNull()?.let {
                    McMatchTime.create(it, timestamp)
                },
                hadPenalties = matchData.hadPenalties,
                status = status,
                period = matchData.periodId?.toMcModel(),
                winner = matchData.winner,
                previousMatch = mapPreviousMatch(
                    scheduledAtStamp = matchData.scheduledAtStamp,
                    team = home,
                    team1 = guest,
                    match = matchData.relatedMatch,
                ),
                meta = mapMatchMeta(matchData.matchMeta),
                coefs = if (coefsEnabled) {
                    mapCoefs(oddsData?.bettingOdds)
                } else {
                    null
                },
                promo = promo,
                xg = mapXg(matchData, status),
            )

            // The counter is incremented after building, so each match's promo check sees only
            // earlier matches. It increments whether or not this match received a promo.
            mappedMatchesCount++

            return match
        }

        /**
         * Gives the score of an earlier related meeting, oriented to the current match. The
         * related match must be ended, both current teams must be present, and the related match
         * must not be scheduled after the current one.
         */
        fun mapPreviousMatch(
            scheduledAtStamp: Int,
            team: McTeam?,
            team1: McTeam?,
            match: MatchData.RelatedMatch?,
        ): McMatch.PreviousMatchScore? {
            if (match == null) return null
            if (!match.matchStatus.toMcModel().isEnded()) return null
            if (team == null || team1 == null) return null
            if (scheduledAtStamp < match.scheduledAtStamp) return null

            val home = match.home ?: return null
            val guests = match.away ?: return null

            val homeTeam = home.team ?: return null
            val guestsTeam = guests.team ?: return null

            // If the related match's away team is the current home team, the scores are swapped.
            // Example: current A (home) vs B, and earlier B 2–1 A with A away. Because the away
            // team's id equals A, the result is (1, 2), with A's goals first.
            val (homeScore, guestsScore) = when (guestsTeam.id) {
                team.id -> guests.score to home.score
                else -> home.score to guests.score
            }

            return McMatch.PreviousMatchScore(homeScore, guestsScore)
        }

        /**
         * A missing meta block maps to McMatchMeta.EMPTY, so McMatch always has a meta object.
         */
        fun mapMatchMeta(meta: MatchMeta?): McMatchMeta {
            if (meta == null) return McMatchMeta.EMPTY

            return McMatchMeta(
                hasTextBroadcast = meta.hasTextBroadcast,
                hasVideoReview = meta.hasVideoReview,
                hasLiveLink = meta.hasLiveLink,
                hasTvBroadcast = meta.hasTVBroadcast,
            )
        }

        /**
         * isAggregateWinner is true only when a winner is given and its id equals this team's id.
         * A missing team gives a null id and name.
         */
        suspend fun TeamData.mapTeam(
            winner: AggregateWinner?,
        ) : McTeam {
            // Tag id 0 stands for no tag. The favorite lookup below is skipped for it and runs
            // only for positive ids.
            val tagId = team?.ubersetzer?.sportsTag?.toLong() ?: 0
            val isWinner = winner != null && team?.id == winner.id

            return McTeam(
                id = team?.id,
                sportsTagId = tagId,
                name = team?.name,
                logo = team?.logotype?.url,
                isAggregateWinner = isWinner,
                score = score,
                penaltyScore = penaltyScore,
                redCards = (stat?.redCards ?: 0) + (stat?.yellowRedCards ?: 0),
                isFavorite = tagId > 0 && favTagManager.isTagFavorite(tagId),
            )
        }

        /**
         * Prefixes the country name unless the tournament name already starts with it. "England"
         * with "Premier League" gives "England. Premier League". "England Cup" stays unchanged,
         * and a missing country returns the plain name.
         */
        fun createTournamentName(data: TournamentData) : String {
            val cname = data.country?.name ?: return data.name

            if (data.name.startsWith(cname)) {
                return data.name
            }

            return "$cname. ${data.name}"
        }

        /**
         * Only the first betting odd's 1X2 line is used. Home and away may be null, while the draw
         * value x is converted directly.
         */
        fun mapCoefs(list: List<BettingOdd>?): McCoefs? {
            if (list.isNullOrEmpty()) return null
            val coefs = list.first().line1x2 ?: return null

            return McCoefs(
                home = coefs.h?.toFloat(),
                guest = coefs.a?.toFloat(),
                draw = coefs.x.toFloat(),
            )
        }

        /**
         * Returns null when xG is turned off for this pass or the match is flagged as having no
         * xG.
         */
        fun mapXg(
            matchData: MatchData,
            status: McMatchStatus,
        ): McXg? {
            if (!withXg || !matchData.hasXG) return null

            val hasTeamsXg = matchData.home?.teamData?.xG != null || matchData.away?.teamData?.xG != null
            // A match counts as over when it will not start or has ended. Such a match without any
            // team xG gets no xG block.
            val matchOver = status.wontStart() || status.isEnded()

            // A live or upcoming match without xG yet still gets a zero xG to be updated later
            if (!hasTeamsXg && matchOver) return null

            // Each missing side becomes 0f. A live match whose teams have no xG yet gives McXg(0,
            // 0).
            return McXg(
                home = matchData.home?.teamData?.xG?.toFloat() ?: 0f,
                guest = matchData.away?.teamData?.xG?.toFloat() ?: 0f,
            )
        }
    }
}
