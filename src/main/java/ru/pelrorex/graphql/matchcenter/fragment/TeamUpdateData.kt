/*
 * Holds one team's score, penalty score and optional card statistics.
 */
package ru.pelrorex.graphql.matchcenter.fragment

data class TeamUpdateData(
    val score: Int,
    val penaltyScore: Int,
    val stat: Stat?
) {
    data class Stat(
        val redCards: Int?,
        val yellowRedCards: Int?
    )
}
