/*
 * Turns a player's per-match statistics into the flat list of row items for a stats table. build
 * reads the sport from info.sportId and emits a header row, one row per match, an optional totals
 * row and a legend, in that order. Each helper switches on the same three sport ids and throws
 * IllegalStateException for any other. Colors are resolved once from the injected Context at
 * construction, and card images are built lazily and reused through a cache that lives as long as
 * the builder.
 */
package ru.pelrorex.modules.match.ui.items.player

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.api.model.player.PlayerStat
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.BasketballStatsSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.FootballStatsSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.HockeyStatsSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.items.player.stats.BasketballStatsItem
import ru.pelrorex.modules.match.ui.items.player.stats.FootballStatsItem
import ru.pelrorex.modules.match.ui.items.player.stats.HockeyStatsItem
import ru.pelrorex.modules.utils.text.TextUtils

class PlayerStatsBuilder @Inject constructor(
    private val context: Context
) {
    // Card images cached by drawable resource id
    private val cards = SparseArray<CharSequence>(2)
    /**
     * These four colors are read once per builder: the header pair goes to buildHeaderAndLegend
     * rows, the total pair to buildTotal rows.
     */
    private val headerBackgroundColor = ContextCompat.getColor(context, R.color.table_section_header)
    private val headerTextColor = ContextCompat.getColor(context, R.color.text_secondary_sv)
    private val totalBackgroundColor = ContextCompat.getColor(context, R.color.table_section_total)
    private val totalTextColor = ContextCompat.getColor(context, R.color.text_primary_sv)

    /**
     * Example: 3 matches plus an allStat give header, 3 match rows, total and legend, so 6 items;
     * without allStat it would be 5.
     */
    fun build(stats: PlayerStat, info: PlayerInfo): List<Item> {
        val result = mutableListOf<Item>()

        // No matches means no table at all, so the totals and legend are skipped even when allStat
        // is present.
        if (stats.matches.isEmpty()) {
            return result
        }

        // The user's locale date format is created once per build and shared by all match rows.
        val dateFormat = android.text.format.DateFormat.getDateFormat(context)
        // An unknown sport id throws here, before any row has been added.
        val headerAndLegend = buildHeaderAndLegend(info.sportId)

        // For the three supported sports both halves are non-null, so the header is always the
        // first item.
        headerAndLegend.first?.let { result.add(it) }

        stats.matches.forEach { match ->
            result.add(buildStatItem(match, info, dateFormat))
        }

        // The totals row sits between the last match row and the legend.
        stats.allStat?.let { result.add(buildTotal(it, info.sportId)) }

        headerAndLegend.second?.let { result.add(it) }

        return result
    }

    /**
     * Builds one row for the player's sport. A missing match id becomes 0L and every missing
     * numeric field becomes 0, so rows never carry null numbers.
     */
    private fun buildStatItem(match: PlayerStat.Match, info: PlayerInfo, dateFormat: DateFormat): Item {
        val id = match.id ?: 0L
        return when (info.sportId) {
            Categories.BASKETBALL.id -> {
                BasketballStatsItem(
                        matchId = id,
                        dateInfo = getFormattedDate(match, dateFormat),
                        matchInfo = getMatchInfo(match),
                        minutes = match.minutes ?: 0,
                        goals = match.goals ?: 0,
                        rebounds = match.rebounds ?: 0,
                        goalPasses = match.goalPasses ?: 0
                )
            }
            Categories.FOOTBALL.id -> {
                // Football rows show cards as images from getFormattedCard, not as numbers.
                FootballStatsItem(
                        matchId = id,
                        dateInfo = getFormattedDate(match, dateFormat),
                        matchInfo = getMatchInfo(match),
                        yellowCards = getFormattedCard(match.yellowCards, R.drawable.ic_yellow_card),
                        redCards = getFormattedCard(match.redCards, R.drawable.ic_red_card),
                        minutes = match.minutes ?: 0,
                        goals = match.goals ?: 0,
                        goalPasses = match.goalPasses ?: 0
                )
            }
            Categories.HOCKEY.id -> {
                HockeyStatsItem(
                        matchId = id,
                        dateInfo = getFormattedDate(match, dateFormat),
                        matchInfo = getMatchInfo(match),
                        minutes = match.minutes ?: 0,
                        goals = match.goals ?: 0,
                        goalPasses = match.goalPasses ?: 0,
                        goalAndPass = match.goalAndPass ?: 0,
                        plusminus = match.plusminus ?: 0,
                        shtrafTime = match.shtrafTime ?: 0
                )
            }
            else -> throw IllegalStateException("Unknown player stats sportId: ${info.sportId}")
        }
    }

    /**
     * The date is taken as seconds since the epoch and multiplied by 1000 for java.util.Date, so
     * 1,000,000,000 becomes 1,000,000,000,000 ms. A null date gives an empty string.
     */
    private fun getFormattedDate(match: PlayerStat.Match, dateFormat: DateFormat): String {
        if (match.date == null) return ""
        return dateFormat.format(Date(match.date!! * 1000))
    }

    /**
     * Produces text like "Home 2 : 1 Away" with both team names in black and the score colored by
     * the player's result. The score is always written first team then second team, whichever side
     * the player was on.
     */
    private fun getMatchInfo(match: PlayerStat.Match): CharSequence {
        val spannable = SpannableStringBuilder()
        val playerTeamId = match.playerTeamId ?: 0L
        val firstTeamId = match.firstTeamId ?: 0L
        val secondTeamId = match.secondTeamId ?: 0L
        val firstTeamGoals = match.firstTeamGoal ?: 0
        val secondTeamGoals = match.secondTeamGoal ?: 0
        val score = "$firstTeamGoals : $secondTeamGoals"

        val spannableFirstTeam = TextUtils.getSpannableWithColoredText(context, match.firstTeamName, android.R.color.black)
        val spannableSecondTeam = TextUtils.getSpannableWithColoredText(context, match.secondTeamName, android.R.color.black)

        // The score is shown as won only when the player's team scored more
        val spannableScore = when {
            // Example: player on the second team, score 1 : 3. This branch fails on team id, the
            // next one matches because 3 > 1, so the won color is used. A draw such as 2 : 2 fails
            // both strict comparisons and gets the lost color.
            playerTeamId == firstTeamId && firstTeamGoals > secondTeamGoals -> {
                TextUtils.getSpannableWithColoredText(context, score, R.color.text_matches_won)
            }
            playerTeamId == secondTeamId && secondTeamGoals > firstTeamGoals -> {
                TextUtils.getSpannableWithColoredText(context, score, R.color.text_matches_won)
            }
            else -> {
                TextUtils.getSpannableWithColoredText(context, score, R.color.text_matches_lost)
            }
        }

        // The parts are joined with single spaces; the score string already has spaces around its
        // colon.
        return spannable
            .append(spannableFirstTeam)
            .append(" ")
            .append(spannableScore)
            .append(" ")
            .append(spannableSecondTeam)
    }

    /**
     * A null or non-positive count gives empty text; any positive count gives one card image,
     * because buildCard does not take the count, so 3 yellow cards look the same as 1.
     */
    private fun getFormattedCard(count: Int?, @DrawableRes drawableResId: Int): CharSequence {
        return if (count == null || count <= 0) {
            ""
        } else {
            // The image is built once per drawable id and then served from cards, so later rows
            // share the same CharSequence instance.
            cards[drawableResId] ?: TextUtils.buildCard(context.resources, drawableResId).also {
                cards.put(drawableResId, it)
            }
        }
    }

    /**
     * Header and legend come from one switch so they always match the same sport. Each header's
     * column order matches the value order in buildTotal for that sport, so a new column must be
     * added in both places.
     */
    private fun buildHeaderAndLegend(sportId: Long): Pair<PlayerSectionItem?, PlayerLegendItem?> {
        var header: PlayerSectionItem? = null
        var legend: PlayerLegendItem? = null

        when (sportId) {
            Categories.BASKETBALL.id -> {
                // The header shares its view type with the same sport's totals row and differs
                // only in colors and texts.
                header = PlayerSectionItem(
                        viewType = BasketballStatsSectionAdapterDelegate.VIEW_TYPE,
                        backgroundColor = headerBackgroundColor,
                        textColor = headerTextColor,
                        stats = listOf(
                                context.getString(R.string.match),
                                context.getString(R.string.abbreviation_time),
                                context.getString(R.string.abbreviation_points),
                                context.getString(R.string.abbreviation_new_rebounds),
                                context.getString(R.string.abbreviation_new_passes)
                        )
                )
                // Basketball and football legends leave fullTextRes null.
                legend = PlayerLegendItem(R.string.legend_player_stats_basketball)
            }
            Categories.FOOTBALL.id -> {
                header = PlayerSectionItem(
                        viewType = FootballStatsSectionAdapterDelegate.VIEW_TYPE,
                        backgroundColor = headerBackgroundColor,
                        textColor = headerTextColor,
                        stats = listOf(
                                context.getString(R.string.match),
                                context.getString(R.string.column_yellow_cards),
                                context.getString(R.string.column_red_cards),
                                context.getString(R.string.column_minutes),
                                context.getString(R.string.column_goals_scored),
                                context.getString(R.string.column_assists)
                        )
                )
                legend = PlayerLegendItem(R.string.legend_player_stats_football)
            }
            Categories.HOCKEY.id -> {
                header = PlayerSectionItem(
                        viewType = HockeyStatsSectionAdapterDelegate.VIEW_TYPE,
                        backgroundColor = headerBackgroundColor,
                        textColor = headerTextColor,
                        stats = listOf(
                                context.getString(R.string.match),
                                context.getString(R.string.column_goals_scored),
                                context.getString(R.string.column_assists),
                                context.getString(R.string.column_goals_assist),
                                context.getString(R.string.column_plus_minus),
                                context.getString(R.string.column_shtraf_time),
                                context.getString(R.string.column_minutes)
                        )
                )
                // Only hockey supplies a full text as well as the short one.
                legend = PlayerLegendItem(R.string.legend_player_stats_hockey, R.string.legend_player_stats_hockey_full)
            }
            else -> throw IllegalStateException("Unknown player stats sportId: $sportId")
        }

        return Pair(header, legend)
    }

    /**
     * The first cell is the localized total label and the remaining cells are the aggregate values
     * turned to strings, in the header's column order.
     */
    private fun buildTotal(stat: PlayerStat.Stat, sportId: Long): PlayerSectionItem {
        return when (sportId) {
            Categories.BASKETBALL.id -> {
                PlayerSectionItem(
                        viewType = BasketballStatsSectionAdapterDelegate.VIEW_TYPE,
                        backgroundColor = totalBackgroundColor,
                        textColor = totalTextColor,
                        stats = listOf(
                                context.getString(R.string.column_total),
                                stat.minutes.toString(),
                                stat.goals.toString(),
                                stat.rebounds.toString(),
                                stat.goalPasses.toString()
                        )
                )
            }
            // Unlike the per-match rows, football totals show card counts as plain numbers.
            Categories.FOOTBALL.id -> {
                PlayerSectionItem(
                        viewType = FootballStatsSectionAdapterDelegate.VIEW_TYPE,
                        backgroundColor = totalBackgroundColor,
                        textColor = totalTextColor,
                        stats = listOf(
                                context.getString(R.string.column_total),
                                stat.yellowCards.toString(),
                                stat.redCards.toString(),
                                stat.minutes.toString(),
                                stat.goals.toString(),
                                stat.goalPasses.toString()
                        )
                )
            }
            // Hockey puts minutes last here, matching the last header column.
            Categories.HOCKEY.id -> {
                PlayerSectionItem(
                        viewType = HockeyStatsSectionAdapterDelegate.VIEW_TYPE,
                        backgroundColor = totalBackgroundColor,
                        textColor = totalTextColor,
                        stats = listOf(
                                context.getString(R.string.column_total),
                                stat.goals.toString(),
                                stat.goalPasses.toString(),
                                stat.goalAndPass.toString(),
                                stat.plusminus.toString(),
                                stat.shtrafTime.toString(),
                                stat.minutes.toString()
                        )
                )
            }
            else -> throw IllegalStateException("Unknown player stats sportId: $sportId")
        }
    }
}
