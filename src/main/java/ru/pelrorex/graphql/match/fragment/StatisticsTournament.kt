/*
 * Pairs a country with a tournament, each carrying its GraphQL __typename and a nested data type.
 */
package ru.pelrorex.graphql.match.fragment

data class StatisticsTournament(
    val country: Country,
    val tournament: Tournament
) {
    data class Tournament(
        val __typename: String,
        val popularity: Int,
        val tournamentShort: TournamentShort
    )

    data class Country(
        val __typename: String,
        val countryData: CountryData
    )
}
