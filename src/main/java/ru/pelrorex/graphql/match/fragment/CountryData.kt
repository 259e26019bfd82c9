/*
 * Holds a country's name and iso2 as a value: two instances are equal, and hash alike, only when
 * both strings match.
 */
package ru.pelrorex.graphql.match.fragment

class CountryData(
    val name: String,
    val iso2: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CountryData) return false

    if (name != other.name) return false
    if (iso2 != other.iso2) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + iso2.hashCode()
    return result
  }

  override fun toString(): String {
    return "CountryData(name=$name, iso2=$iso2)"
  }
}
