/*
 * Holds a tournament's short form: its name, an optional country with type name and flag, and two
 * identifiers.
 */
package ru.pelrorex.graphql.match.fragment

data class TournamentShort(
    val country: Country?,
    val name: String,
    val ubersetzer: Ubersetzer
) {

    data class Country(
        val __typename: String,
        val actual: Boolean,
        val countryData: CountryData
    )

    data class Ubersetzer(
        val sportsId: Int?,
        val sportsTag: Int?
    )
}
