/*
 * Lists the statistics kinds, each with a numeric id and a title string. The ids run from 0 to 19
 * in declaration order, so each id picks exactly one constant. GOAL_PASSES and ASSISTS share the
 * same title resource.
 */
package ru.pelrorex.modules.match.api.model.tournament

import androidx.annotation.StringRes
import ru.pelrorex.modules.match.R

/**
 * The kinds of tournament statistics, one table each: the id keys the built tables and the type
 * selector, nameRes is the selector's title. The Russia kinds count only Russian players.
 */
enum class TournamentStatsTypes(val id: Int, @StringRes val nameRes: Int) {
    BOMBARDIER(0, R.string.tournament_stat_type_bombardiers),
    BOMBARDIER_BASKETBALL(1, R.string.tournament_stat_type_bombardiers_basketball),
    BOMBARDIER_RUSSIA(2, R.string.tournament_stat_type_bombardiers_russia),
    GOALS(3, R.string.tournament_stat_type_goals),
    GOALS_RUSSIA(4, R.string.tournament_stat_type_goals_russia),
    GOAL_PASSES(5, R.string.tournament_stat_type_assistants),
    GOAL_PASSES_BASKETBALL(6, R.string.tournament_stat_type_assistants_basketball),
    ASSISTS(7, R.string.tournament_stat_type_assistants),
    ASSISTS_RUSSIA(8, R.string.tournament_stat_type_assistants_russia),
    VIOLATION(9, R.string.tournament_stat_type_violation),
    VIOLATION_RUSSIA(10, R.string.tournament_stat_type_violation_russia),
    UTILITY(11, R.string.tournament_stat_type_utility),
    UTILITY_RUSSIA(12, R.string.tournament_stat_type_utility_russia),
    TIME(13, R.string.tournament_stat_type_time),
    TIME_RUSSIA(14, R.string.tournament_stat_type_time_russia),
    WHITEWHASH(15, R.string.tournament_stat_type_whitewash),
    SAVE(16, R.string.tournament_stat_type_save),
    BLOCKSHOTS(17, R.string.tournament_stat_type_blockshots),
    REBOUNDS(18, R.string.tournament_stat_type_rebounds),
    STEALS(19, R.string.tournament_stat_type_steals);

    companion object {
        /**
         * Scans every constant and returns the first with a matching id. An unknown id such as 20
         * makes first throw NoSuchElementException, and values() builds a new array on each call.
         */
        fun byId(id: Int): TournamentStatsTypes = values().first { it.id == id }
    }
}
