/*
 * Converts a GraphQL player career response into a PlayerCareerNew. Each career entry that has a
 * team becomes a Team with its own stats and dates. The totals are then summed from those mapped
 * teams, so they count only careers that survived the filtering.
 */
package ru.pelrorex.modules.match.new_api.mapper

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import ru.pelrorex.graphql.match.GetPlayerCareerQuery
import ru.pelrorex.modules.match.new_api.model.PlayerCareerNew

class PlayerGraphQlMapper @Inject constructor(
) {

    fun mapCareer(player: GetPlayerCareerQuery.Player): PlayerCareerNew {
        // A null careers list and entries with no team are dropped. With no usable careers, the
        // result has an empty team list and all-zero totals.
        val teams = player.careers
            ?.mapNotNull { career ->
                if(career?.team == null) return@mapNotNull null

                val stats = PlayerCareerNew.Stat(
                    matchesPlayed = career.stat?.matchesPlayed ?: 0,
                    goalsScored = career.stat?.goalsScored ?: 0,
                    assists = career.stat?.assists ?: 0,
                    goalsAndPass = (career.stat?.goalsScored ?: 0) + (career.stat?.assists ?: 0),
                    yellowCards = career.stat?.yellowCards ?: 0,
                    redCards = career.stat?.redCards ?: 0,
                )
                PlayerCareerNew.Team(
                    tagId = career.team.ubersetzer.sportsTag?.toLong(),
                    name = career.team.name,
                    logo = career.team.logotype?.url,
                    stat = stats,
                    startDate = runCatching {
                        // The string is read as a zoned date-time and only its date is kept. Any
                        // failure while parsing yields a null date instead of an exception.
                        LocalDate.parse(career.startDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                    }.getOrNull(),
                    endDate = runCatching {
                        LocalDate.parse(career.endDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                    }.getOrNull(),
                )
            }
            .orEmpty()

        // Totals are per-field sums over the mapped teams, so goalsAndPass here equals goalsScored
        // plus assists summed across them.
        val totalStats = PlayerCareerNew.Stat(
            matchesPlayed = teams.sumOf { it.stat.matchesPlayed },
            goalsScored = teams.sumOf { it.stat.goalsScored },
            assists = teams.sumOf { it.stat.assists },
            goalsAndPass = teams.sumOf { it.stat.goalsAndPass },
            yellowCards = teams.sumOf { it.stat.yellowCards },
            redCards = teams.sumOf { it.stat.redCards },
        )

        return PlayerCareerNew(
            teams = teams,
            totalStat = totalStats,
        )
    }
}
