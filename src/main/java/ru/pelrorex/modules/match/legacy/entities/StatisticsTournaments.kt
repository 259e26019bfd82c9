/*
 * Tournaments for the statistics screen, split into four groups.
 */
package ru.pelrorex.modules.match.legacy.entities

class StatisticsTournaments(
    val popular: List<Tournament>,
    val national: List<Tournament>,
    val international: List<Tournament>,
    val countries: List<Tournament>
)
