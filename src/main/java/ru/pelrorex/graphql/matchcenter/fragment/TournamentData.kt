/*
 * Carries a tournament's id and name, an optional country with an optional logo URL, and a
 * required Ubersetzer with two nullable integers.
 */
package ru.pelrorex.graphql.matchcenter.fragment

data class TournamentData(
    val id: String,
    val name: String,
    val country: Country?,
    val ubersetzer: Ubersetzer
) {
    data class Country(
        val actual: Boolean,
        val name: String,
        val logotype: Logotype?
    )

    data class Logotype(
        val url: String
    )

    data class Ubersetzer(
        val sportsId: Int?,
        val sportsTag: Int?
    )
}
