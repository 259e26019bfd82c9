/*
 * Immutable records for one playoff match read from GraphQL data; the home and away sides are both
 * nullable, and each wraps a PlayoffTeam.
 */
package ru.pelrorex.graphql.match.fragment

import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.graphql.type.statTypePeriodScore
import ru.pelrorex.graphql.type.statWinner

data class PlayoffMatch(
        val periodScore: List<PeriodScore>?,
        val id: String,
        val matchStatus: matchStatus,
        val periodId: statPeriodId?,
        val winner: statWinner?,
        val scheduledAtStamp: Int,
        val home: Home?,
        val away: Away?,
        val ubersetzer: Ubersetzer
) {
    data class PeriodScore(
            val type: statTypePeriodScore
    )

    /**
     * Home and Away have the same fields but are distinct types, so data-class equality never
     * treats one as equal to the other.
     */
    data class Home(
            val __typename: String,
            val playoffTeam: PlayoffTeam
    )

    data class Away(
            val __typename: String,
            val playoffTeam: PlayoffTeam
    )

    data class Ubersetzer(
            val sportsId: Int?
    )
}
