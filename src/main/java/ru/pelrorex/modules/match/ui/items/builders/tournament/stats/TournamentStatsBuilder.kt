/*
 * Turns one tournament's player statistics into display sections, each keyed by a stat-type id and
 * holding the items for one table. build checks each stat list on TournamentStat and calls a
 * section builder for every non-empty one. Each section builder puts a header from
 * buildHeaderAndLegend first, then one TournamentStatsPlayerItem row per player from
 * buildStatItems, then a legend last. Both the header labels and the row values are chosen by the
 * tournament's sportId, so the two helpers must make the same sport choice or the columns will not
 * line up.
 */
package ru.pelrorex.modules.match.ui.items.builders.tournament.stats

import javax.inject.Inject

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.Assist
import ru.pelrorex.modules.match.api.model.tournament.Blockshot
import ru.pelrorex.modules.match.api.model.tournament.Bombardier
import ru.pelrorex.modules.match.api.model.tournament.Goal
import ru.pelrorex.modules.match.api.model.tournament.GoalPass
import ru.pelrorex.modules.match.api.model.tournament.Rebound
import ru.pelrorex.modules.match.api.model.tournament.Save
import ru.pelrorex.modules.match.api.model.tournament.Stat
import ru.pelrorex.modules.match.api.model.tournament.Steal
import ru.pelrorex.modules.match.api.model.tournament.Time
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat
import ru.pelrorex.modules.match.api.model.tournament.TournamentStatsTypes
import ru.pelrorex.modules.match.api.model.tournament.Utility
import ru.pelrorex.modules.match.api.model.tournament.Violation
import ru.pelrorex.modules.match.api.model.tournament.Whitewash
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.ui.items.HeaderItem
import ru.pelrorex.modules.match.ui.items.LegendItem
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatsPlayerItem

import timber.log.Timber

/**
 * Has no fields, so one injected instance can serve any number of build calls without one call
 * affecting another.
 */
class TournamentStatsBuilder @Inject
constructor() {

    // Returns an empty map when every checked list is empty. A section with no players never gets
    // a key, so no header or legend appears without rows.
    fun build(stats: TournamentStat, tournamentInfo: TournamentInfo): Map<Int, List<Item>> {
        // LinkedHashMap keeps insertion order, so sections come out in the order of the checks
        // below; reordering these blocks reorders the sections.
        val result = LinkedHashMap<Int, List<Item>>()

        if (!stats.bombardier.isEmpty()) {
            // Only the map key depends on the sport here. buildBombardiers still passes BOMBARDIER
            // to buildHeaderAndLegend, which picks the basketball columns from sportId alone.
            if (Categories.isBasketball(tournamentInfo.sportId)) {
                result[TournamentStatsTypes.BOMBARDIER_BASKETBALL.id] = buildBombardiers(stats.bombardier, tournamentInfo, stats.playersWithNumbers)
            } else {
                result[TournamentStatsTypes.BOMBARDIER.id] = buildBombardiers(stats.bombardier, tournamentInfo, stats.playersWithNumbers)
            }
        }

        // Assist rows come out as a blank followed by matches and passes, matching the two zero
        // slots before those labels in the ASSISTS header.
        if (!stats.assists.isEmpty()) {
            result[TournamentStatsTypes.ASSISTS.id] = buildAssists(stats.assists, tournamentInfo, stats.playersWithNumbers)
        }

        if (!stats.blockshots.isEmpty()) {
            result[TournamentStatsTypes.BLOCKSHOTS.id] = buildBlockshots(stats, tournamentInfo, stats.playersWithNumbers)
        }

        if (!stats.goals.isEmpty()) {
            result[TournamentStatsTypes.GOALS.id] = buildGoals(stats.goals, tournamentInfo, stats.playersWithNumbers)
        }

        if (!stats.goalPasses.isEmpty()) {
            result[TournamentStatsTypes.GOAL_PASSES.id] = buildGoalPasses(stats.goalPasses, tournamentInfo, stats.playersWithNumbers)
        }

        // Shares buildGoalPasses with the plain list, so the header comes from the GOAL_PASSES
        // case; only sportId decides whether the basketball columns are used, not which list the
        // rows came from.
        if (!stats.goalPassesBasket.isEmpty()) {
            result[TournamentStatsTypes.GOAL_PASSES_BASKETBALL.id] = buildGoalPasses(stats.goalPassesBasket, tournamentInfo, stats.playersWithNumbers)
        }


        // Penalty columns switch on sportId: hockey uses shtrafTime and its average, and every
        // other sport uses yellow and red cards.
        if (!stats.violation.isEmpty()) {
            result[TournamentStatsTypes.VIOLATION.id] = buildViolation(stats, tournamentInfo, stats.playersWithNumbers)
        }

        if (!stats.rebounds.isEmpty()) {
            result[TournamentStatsTypes.REBOUNDS.id] = buildRebounds(stats, tournamentInfo, stats.playersWithNumbers)
        }

        if (!stats.steals.isEmpty()) {
            result[TournamentStatsTypes.STEALS.id] = buildSteals(stats, tournamentInfo, stats.playersWithNumbers)
        }

        // The Russia sections reuse the same builders as the general ones, so they get identical
        // headers and legends and differ only in their map key and source list.
        if (!stats.bombardierRussia.isEmpty()) {
            result[TournamentStatsTypes.BOMBARDIER_RUSSIA.id] = buildBombardiers(stats.bombardierRussia, tournamentInfo, stats.playersWithNumbers)
        }

        if (!stats.assistsRussia.isEmpty()) {
            result[TournamentStatsTypes.ASSISTS_RUSSIA.id] = buildAssists(stats.assistsRussia, tournamentInfo, stats.playersWithNumbers)
        }

        if (!stats.goalsRussia.isEmpty()) {
            result[TournamentStatsTypes.GOALS_RUSSIA.id] = buildGoals(stats.goalsRussia, tournamentInfo, stats.playersWithNumbers)
        }

        return result
    }

    // Builds the section as header, rows and legend, in that order; the header and legend come
    // from the ASSISTS case whatever sport is given.
    private fun buildAssists(assists: List<Assist>, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.ASSISTS, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(assists, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // Takes the whole TournamentStat but reads only its blockshots list.
    private fun buildBlockshots(stat: TournamentStat, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.BLOCKSHOTS, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(stat.blockshots, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // Used for the general, basketball and Russia top scorer lists alike. The BOMBARDIER type is
    // passed in every case, and sportId picks among the football, hockey and basketball header
    // variants.
    private fun buildBombardiers(list: List<Stat>, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.BOMBARDIER, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(list, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // Serves both GOALS and GOALS_RUSSIA. The header has no sport split, so goal rows look the
    // same for every sport.
    private fun buildGoals(list: List<Stat>, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.GOALS, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(list, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // Serves both the plain and the basketball pass lists. The rows and the header each branch on
    // sportId separately, so a basketball sportId gives averaged columns even for the plain list.
    private fun buildGoalPasses(list: List<Stat>, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.GOAL_PASSES, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(list, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // Reads only stat.rebounds; rows show matches, rebounds and the average, all under the
    // REBOUNDS header.
    private fun buildRebounds(stat: TournamentStat, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = java.util.ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.REBOUNDS, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(stat.rebounds, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // Reads only stat.steals; rows show matches, steals and the average, all under the STEALS
    // header.
    private fun buildSteals(stat: TournamentStat, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = java.util.ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.STEALS, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(stat.steals, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // The header case covers VIOLATION and VIOLATION_RUSSIA alike, but only VIOLATION is passed
    // here.
    private fun buildViolation(stat: TournamentStat, info: TournamentInfo, playersWithNumber: Boolean): List<Item> {
        val items = java.util.ArrayList<Item>()
        val part = buildHeaderAndLegend(TournamentStatsTypes.VIOLATION, info.sportId)
        items.add(part.first)
        items.addAll(buildStatItems(stat.violation, info.sportId, playersWithNumber))
        items.add(part.second)
        return items
    }

    // Chooses the columns from each element's runtime subtype and, for some subtypes, from
    // sportId. Each row holds three values, or four for hockey top scorers. Numbers are turned
    // into text with toString and are not formatted further here.
    private fun buildStatItems(stats: List<Stat>, sportId: Long, playersWithNumber: Boolean): List<Item> {
        // Sized to the input because the loop adds exactly one item per element or throws.
        val items = ArrayList<Item>(stats.size)

        for (stat in stats) {
            val item: TournamentStatsPlayerItem
            // Each branch builds a fixed list of strings whose positions must match the labels of
            // the header that buildHeaderAndLegend makes for the same section.
            if (stat is Blockshot) {
                // Every slot is overwritten below; the empty strings only give the array its
                // length of three.
                val strings = arrayOf("", "", "")

                val player = stat.player
                strings[0] = stat.matches.toString()
                strings[1] = stat.blockshots.toString()
                strings[2] = stat.avgBlockshots.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            }else if (stat is Bombardier) {
                val player = stat.player
                val values: List<String>

                // Example: a football scorer with matches=10, goals=4, goalPasses=6 gives
                // ["10","4","6"], under the header labels matches, goals and passes that follow
                // its leading zero.
                if (sportId == Categories.FOOTBALL.id) {
                    values = listOf(
                        stat.matches.toString(),
                        stat.goals.toString(),
                        stat.goalPasses.toString()
                    )
                } else if (sportId == Categories.HOCKEY.id) {
                    // Hockey is the only case with four values, matching the hockey header, which
                    // has four labels and no zero slot. For example, matches=10, goals=4,
                    // goalPasses=6, goalAndPass=10 gives ["10","4","6","10"].
                    values = listOf(
                        stat.matches.toString(),
                        stat.goals.toString(),
                        stat.goalPasses.toString(),
                        stat.goalAndPass.toString()
                    )
                } else if (sportId == Categories.BASKETBALL.id) {
                    // Basketball shows points as goals plus an average; avgGoals is printed
                    // exactly as its toString gives it.
                    values = listOf(
                        stat.matches.toString(),
                        stat.goals.toString(),
                        stat.avgGoals.toString()
                    )
                } else {
                    // Logs and still builds a row instead of failing. The header side logs an
                    // error for the same sportId and uses zero ids throughout.
                    Timber.w("Unknown sportId for building stats! $sportId")
                    values = listOf(
                        "",
                        stat.matches.toString(),
                        stat.goalPasses.toString()
                    )
                }
                item = TournamentStatsPlayerItem(player, values, playersWithNumber)
            }else if (stat is Goal) {
                val player = stat.player
                // The blank first slot pairs with the two zero slots in the GOALS header, so
                // matches and goals fill the last columns in both.
                val strings = arrayOf("", "", "")

                strings[0] = ""
                strings[1] = stat.matches.toString()
                strings[2] = stat.goals.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            }else if (stat is GoalPass) {
                val player = stat.player
                // Mirrors the GOAL_PASSES header split: basketball gets three numeric columns, and
                // other sports get a blank followed by matches and passes.
                val values = if (sportId == Categories.BASKETBALL.id) {
                    listOf(
                        stat.matches.toString(),
                        stat.goalPasses.toString(),
                        stat.avgGoalPasses.toString()
                    )
                } else {
                    listOf(
                        "",
                        stat.matches.toString(),
                        stat.goalPasses.toString()
                    )
                }

                item = TournamentStatsPlayerItem(player, values, playersWithNumber)
            }else if (stat is Violation) {
                val player = stat.player
                val values: List<String>

                // This sport check has to agree with the VIOLATION header case, which also tests
                // only for hockey.
                if (sportId == Categories.HOCKEY.id) {
                    values = listOf(
                        stat.matches.toString(),
                        stat.shtrafTime.toString(),
                        stat.avgShtrafTime.toString()
                    )
                } else {
                    // Applies to every sport other than hockey, including sports with no dedicated
                    // handling.
                    values = listOf(
                        stat.matches.toString(),
                        stat.yellowCards.toString(),
                        stat.redCards.toString()
                    )
                }

                item = TournamentStatsPlayerItem(player, values, playersWithNumber)
            } else if (stat is Assist) {
                val player = stat.player
                val strings = arrayOf("", "", "")

                strings[0] = ""
                strings[1] = stat.matches.toString()
                strings[2] = stat.goalPasses.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            } else if (stat is Utility) {
                val player = stat.player
                val strings = arrayOf("", "", "")

                strings[0] = stat.matches.toString()
                strings[1] = stat.plusminus.toString()
                strings[2] = stat.avgPlusminus.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            } else if (stat is Time) {
                val player = stat.player
                val strings = arrayOf("", "", "")

                // minutesPlayed and avgMinutesPlayed go into the array without conversion, so
                // their text is shown exactly as the model holds it.
                strings[0] = stat.matches.toString()
                strings[1] = stat.minutesPlayed
                strings[2] = stat.avgMinutesPlayed

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            } else if (stat is Whitewash) {
                val player = stat.player
                val strings = arrayOf("", "", "")

                strings[0] = ""
                strings[1] = stat.matches.toString()
                // Blank first slot, then matches and whitewash matches.
                strings[2] = stat.whitewashMatch.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            } else if (stat is Save) {
                val player = stat.player
                val strings = arrayOf("", "", "")

                strings[0] = ""
                strings[1] = stat.matches.toString()
                // Blank first slot, then matches and saves.
                strings[2] = stat.saves.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            } else if (stat is Rebound) {
                val player = stat.player
                val strings = arrayOf("", "", "")

                // Rebound rows follow the matches, total, average pattern that the REBOUNDS header
                // labels.
                strings[0] = stat.matches.toString()
                strings[1] = stat.rebounds.toString()
                strings[2] = stat.avgRebounds.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            } else if (stat is Steal) {
                val player = stat.player
                val strings = arrayOf("", "", "")

                strings[0] = stat.matches.toString()
                strings[1] = stat.steals.toString()
                strings[2] = stat.avgSteals.toString()

                item = TournamentStatsPlayerItem(player, strings.asList(), playersWithNumber)
            } else {
                // A subtype with no branch above stops the whole build call; nothing is returned
                // for any section.
                throw IllegalStateException("Unknown stat type: " + stat.javaClass.name)
            }

            // Rows keep the order of the input list; no sorting happens here.
            items.add(item)
        }

        return items
    }

    /**
     * Creates appropriate HeaderItem and LegendItem
     * @return Pair of Header Item and Legend Item
     */
    private fun buildHeaderAndLegend(types: TournamentStatsTypes, sportId: Long): Pair<HeaderItem, LegendItem> {
        // Declared without a value and assigned once in each when branch, so the compiler checks
        // that every path sets both.
        val header: HeaderItem
        val legend: LegendItem

        // Type values with no case here, besides those listed, fall to the else branch and throw
        // NoWhenBranchMatchedException.
        when (types) {
            // A resource id of 0 marks an empty header slot; the football variant leaves the first
            // slot empty so three labels line up with three row values.
            TournamentStatsTypes.BOMBARDIER,
            TournamentStatsTypes.BOMBARDIER_BASKETBALL,
            TournamentStatsTypes.BOMBARDIER_RUSSIA -> if (sportId == Categories.FOOTBALL.id) {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_goals,
                    R.string.abbreviation_passes
                )
                legend = LegendItem(R.string.legend_bombardier_football)
            } else if (sportId == Categories.HOCKEY.id) {
                header = HeaderItem(
                    R.string.abbreviation_matches,
                    R.string.abbreviation_goals,
                    R.string.abbreviation_passes,
                    R.string.abbreviation_goal_and_pass
                )
                legend = LegendItem(R.string.legend_bombardier_hockey)
            } else if (sportId == Categories.BASKETBALL.id) {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_points,
                    R.string.abbreviation_avg_points
                )
                legend = LegendItem(R.string.legend_bombardier_basketball)
            } else {
                Timber.e("Don't know how to make legend for sport with id: $sportId")
                header = HeaderItem(0, 0, 0, 0)
                legend = LegendItem(0)
            }

            // Only hockey gets penalty-time labels; every other sportId falls to the card labels.
            TournamentStatsTypes.VIOLATION,
            TournamentStatsTypes.VIOLATION_RUSSIA -> if (sportId == Categories.HOCKEY.id) {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_shtraf_time,
                    R.string.abbreviation_avg_shtraf_time
                )

                legend = LegendItem(R.string.legend_violation_hockey)
            } else {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_yellow_cards,
                    R.string.abbreviation_red_cards
                    )
                legend = LegendItem(R.string.legend_violation_football)
            }

            // The sport test here decides the labels for both GOAL_PASSES and
            // GOAL_PASSES_BASKETBALL sections.
            TournamentStatsTypes.GOAL_PASSES,
            TournamentStatsTypes.GOAL_PASSES_BASKETBALL -> if (sportId == Categories.BASKETBALL.id) {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_passes_basketball,
                    R.string.abbreviation_avg_passes_basketball
                )
                legend = LegendItem(R.string.legend_goal_passes_basketball)
            } else {
                // Two leading zero slots: the matching rows carry one blank and then matches and
                // passes.
                header = HeaderItem(0, 0, R.string.abbreviation_matches, R.string.abbreviation_passes)
                legend = LegendItem(R.string.legend_goal_passes)
            }

            // No sport split, so GOALS and GOALS_RUSSIA always use this single label set.
            TournamentStatsTypes.GOALS,
            TournamentStatsTypes.GOALS_RUSSIA -> {
                header = HeaderItem(0, 0, R.string.abbreviation_matches, R.string.abbreviation_goals)
                legend = LegendItem(R.string.legend_goals)
            }

            TournamentStatsTypes.ASSISTS,
            TournamentStatsTypes.ASSISTS_RUSSIA -> {
                header = HeaderItem(0, 0, R.string.abbreviation_matches, R.string.abbreviation_passes)
                legend = LegendItem(R.string.legend_assistents)
            }

            // UTILITY and UTILITY_RUSSIA share one label set whatever the sportId.
            TournamentStatsTypes.UTILITY,
            TournamentStatsTypes.UTILITY_RUSSIA -> {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_plusminus,
                    R.string.abbreviation_avg_plusminus
                )
                legend = LegendItem(R.string.legend_utility)
            }

            TournamentStatsTypes.TIME,
            TournamentStatsTypes.TIME_RUSSIA -> {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_time,
                    R.string.abbreviation_avg_time
                )
                legend = LegendItem(R.string.legend_time)
            }

            TournamentStatsTypes.WHITEWHASH -> {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_time,
                    R.string.abbreviation_whitewhash
                )
                legend = LegendItem(R.string.legend_whitewhash)
            }

            TournamentStatsTypes.SAVE -> {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_shots,
                    R.string.abbreviation_saves,
                    R.string.abbreviation_saves_percentage
                )
                legend = LegendItem(R.string.legend_save)
            }

            // The blockshots header labels matches, blockshots and the average, in the same order
            // as the Blockshot row values.
            TournamentStatsTypes.BLOCKSHOTS -> {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_blockshots,
                    R.string.abbreviation_avg_blockshots
                )
                legend = LegendItem(R.string.legend_blockshots)
            }

            TournamentStatsTypes.REBOUNDS -> {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_rebounds,
                    R.string.abbreviation_avg_rebounds
                )
                legend = LegendItem(R.string.legend_rebounds)
            }

            TournamentStatsTypes.STEALS -> {
                header = HeaderItem(
                    0,
                    R.string.abbreviation_matches,
                    R.string.abbreviation_steals,
                    R.string.abbreviation_avg_steals
                )
                legend = LegendItem(R.string.legend_steals)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The header always goes first and the legend last in every section built from this pair.
        return Pair(header, legend)
    }
}
