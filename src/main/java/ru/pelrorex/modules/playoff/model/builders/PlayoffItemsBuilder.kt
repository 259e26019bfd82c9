/*
 * Turns playoff stage DTOs into UI stage items on the default dispatcher, off the caller's thread.
 * build walks the stages in order, holds the third-place series in a field and appends it to the
 * final stage's series, and converts every other stage directly. Each series goes through
 * buildSeries, which builds both teams with a favorite flag, marks the loser by series score,
 * writes a summary date from its matches and converts each match. Every shown date comes from
 * formatPlayoffTimeOrDate, which gives a live label, today's time or a date.
 */
package ru.pelrorex.modules.playoff.model.builders

import android.content.Context
import android.text.format.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.api.model.MatchCommandDTO
import ru.pelrorex.modules.playoff.api.model.MatchesItemDTO
import ru.pelrorex.modules.playoff.api.model.PlayoffStageDTO
import ru.pelrorex.modules.playoff.api.model.SeriesCommandDTO
import ru.pelrorex.modules.playoff.api.model.SeriesItemDTO
import ru.pelrorex.modules.playoff.model.MatchItem
import ru.pelrorex.modules.playoff.model.MatchTeam
import ru.pelrorex.modules.playoff.model.PlayoffStageItem
import ru.pelrorex.modules.playoff.model.SeriesItem
import ru.pelrorex.modules.playoff.model.SeriesTeam
import ru.pelrorex.modules.playoff.ui.utils.FinalType
import ru.pelrorex.modules.playoff.ui.utils.MatchStatus

/**
 * The context supplies the live label string, and favTagManager decides each series team's
 * favorite flag.
 */
class PlayoffItemsBuilder @Inject constructor(private val context: Context,
                                               private val favTagManager: FavoriteTagsManager) {
    /**
     * Sorts series by ascending playoffPosition, so the bracket order comes from the server field
     * and not from list order.
     */
    private val comparator = Comparator<SeriesItem> { itemSeries1, itemSeries2 -> itemSeries1.playoffPosition - itemSeries2.playoffPosition }
    private val matchesComparator = Comparator<MatchesItemDTO> { matchItem1, matchItem2 -> (matchItem1.time - matchItem2.time).toInt() }
    /**
     * This is instance state that is never reset, so a third-place series stored by one build call
     * is still there for later calls.
     */
    private var thirdPlace: SeriesItemDTO = SeriesItemDTO()

    suspend fun build(stageDTOs: List<PlayoffStageDTO>): List<PlayoffStageItem> {
        return withContext(Dispatchers.Default) {
            val stages = mutableListOf<PlayoffStageItem>()

            stageDTOs.forEach { stage ->
                when (FinalType.byId(stage.finalType)) {
                    // The third-place stage is not added as a stage of its own. Only its first
                    // series is kept, and an empty series list here throws
                    // IndexOutOfBoundsException.
                    FinalType.THIRD_PLACE -> thirdPlace = stage.series[0]
                    FinalType.FINAL -> {
                        val seriesList = mutableListOf<SeriesItemDTO>()
                        seriesList.addAll(stage.series)

                        // The third-place series is merged only if its stage came earlier in
                        // stageDTOs or in an earlier call, and only when it has matches.
                        if (thirdPlace.matches.isNotEmpty()) {
                            seriesList.add(thirdPlace)
                        }

                        stages.add(PlayoffStageItem(FinalType.byId(stage.finalType), stage.finalTypeName, buildSeries(seriesList)))
                    }
                    else -> stages.add(PlayoffStageItem(FinalType.byId(stage.finalType), stage.finalTypeName, buildSeries(stage.series)))
                }
            }

            stages
        }
    }

    private suspend fun buildSeries(list: List<SeriesItemDTO>): List<SeriesItem> {
        val series = mutableListOf<SeriesItem>()

        list.forEach {
            val team1 = buildSeriesTeam(it.command1DTO)
            val team2 = buildSeriesTeam(it.command2DTO)

            // A tie in series score leaves both looser flags as they were, so neither team is
            // marked.
            if (team1.scoreSeries > team2.scoreSeries) {
                team2.looser = true
            } else if (team1.scoreSeries < team2.scoreSeries) {
                team1.looser = true
            }

            // The flag that follows the match list is true only for series of three or more
            // matches.
            series.add(SeriesItem(
                    team1,
                    team2,
                    it.playoffPosition,
                    formatSeriesDate(it.matches),
                    buildMatchItems(it.matches),
                    it.matches.size > 2,
                    hasPenaltyScore(it.matches)))
        }

        series.sortWith(comparator)
        return series
    }

    private fun hasPenaltyScore(matches: List<MatchesItemDTO>): Boolean {
        // The accumulator is ignored, so the result depends on the last match alone: true when
        // both teams there have a penalty above zero. An empty list gives false.
        return matches.fold(false) { _, item ->
            (item.command1DTO.penalty > 0) and (item.command2DTO.penalty > 0)
        }

    }

    private fun formatSeriesDate(matches: List<MatchesItemDTO>): String {
        // A count of zero or three and more goes to findMatchDate. With two matches the result
        // reads like "time/date" when the first match is today and the second is not.
        return when (matches.size) {
            1 -> formatPlayoffTimeOrDate(matches.first().time, matches.first().statusId)
            2 -> formTwoMatchesDate(matches)
            else -> findMatchDate(matches)
        }
    }

    private fun findMatchDate(matches: List<MatchesItemDTO>): String {
        // The matches are sorted by ascending time, so the loop below checks the earliest match
        // first.
        val sortedMatches = matches.sortedWith(matchesComparator)

        for (matchItem: MatchesItemDTO in sortedMatches) {
            // The first match in time order that is live shows the live label, and the first one
            // not yet started shows its own time. Finished matches are skipped.
            when {
                MatchStatus.isLive(MatchStatus.byId(matchItem.statusId)) -> {
                    return context.getString(R.string.playoff_match_date_live)
                }
                !MatchStatus.isStarted(MatchStatus.byId(matchItem.statusId)) -> {
                    return formatPlayoffTimeOrDate(matchItem.time, matchItem.statusId)
                }
            }
        }

        // Reached when every match has started, and then the last match's time is shown. An
        // empty match list gives an empty string.
        val lastMatch = sortedMatches.lastOrNull() ?: return ""
        return formatPlayoffTimeOrDate(lastMatch.time, lastMatch.statusId)
    }

    private fun formTwoMatchesDate(matches: List<MatchesItemDTO>): String {
        var date = ""

        // This is called only with two matches, so it gives the two formatted values joined by a
        // single "/".
        for (index in 0 until matches.size) {
            date += formatPlayoffTimeOrDate(matches[index].time, matches[index].statusId)
            if (index != matches.size - 1) {
                date += "/"
            }
        }

        return date
    }

    private fun buildMatchItems(list: List<MatchesItemDTO>): List<MatchItem> {
        val matches = mutableListOf<MatchItem>()

        list.forEach {
            val team1 = buildMatchTeam(it.command1DTO)
            val team2 = buildMatchTeam(it.command2DTO)

            matches.add(MatchItem(
                    team1,
                    team2,
                    it.statusId,
                    it.id,
                    formatPlayoffTimeOrDate(it.time, it.statusId),
                    it.extraTime))
        }

        return matches
    }

    private fun buildMatchTeam(matchCommandDTO: MatchCommandDTO): MatchTeam {
        return MatchTeam(matchCommandDTO.score, matchCommandDTO.penalty, matchCommandDTO.tagId)
    }

    private suspend fun buildSeriesTeam(commandDTO: SeriesCommandDTO): SeriesTeam {
        // The favorite flag is checked once per team each time a series is built, so the item does
        // not change when favorites change later.
        return SeriesTeam(commandDTO.name,
                commandDTO.logo,
                commandDTO.tagId,
                commandDTO.scoreSeries,
                favTagManager.isTagFavorite(commandDTO.tagId))
    }

    private fun formatPlayoffTimeOrDate(time: Long, statusId: Int): String =
            if (MatchStatus.isLive(MatchStatus.byId(statusId))) {
                context.getString(R.string.playoff_match_date_live)
            } else {
                // The time is treated as seconds and scaled to milliseconds for DateUtils. For
                // example, 60 becomes 60000.
                val date = time * 1000

                // Live status takes priority over this check, so a live match shows the label even
                // when it is today.
                if (DateUtils.isToday(date)) {
                    DateTimeUtils.formatTime(date)
                } else {
                    DateTimeUtils.formatDate(date)
                }
            }
}
