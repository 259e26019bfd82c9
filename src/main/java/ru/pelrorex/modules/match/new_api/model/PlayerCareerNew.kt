/*
 * Plain data model of a player's career: per-team entries, each with its own Stat, optional tag
 * id, logo and date range, plus an overall Stat.
 */
package ru.pelrorex.modules.match.new_api.model

import java.time.LocalDate

class PlayerCareerNew(
    val teams: List<Team>,
    val totalStat: Stat
) {
    class Stat(
        val matchesPlayed: Int,
        val goalsScored: Int,
        val assists: Int,
        val goalsAndPass: Int,
        val yellowCards: Int,
        val redCards: Int,
    )

    class Team(
        val tagId: Long?,
        val name: String,
        val logo: String?,
        val stat: Stat,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
    )
}
