/*
 * Holds a player's nationalities as an optional list of CountryData entries.
 */
package ru.pelrorex.graphql.match.fragment

data class PlayerCountries(
  val nationality: List<Nationality>?
) {
  data class Nationality(
    val __typename: String,
    val countryData: CountryData
  )
}
