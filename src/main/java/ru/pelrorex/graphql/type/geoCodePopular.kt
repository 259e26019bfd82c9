/*
 * Resolves the three geo code strings, RU, BR and ONBOARDING_RU, to constants, with UNKNOWN__ for
 * any other code.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class geoCodePopular(val rawValue: String) {
  RU("RU"),
  BR("BR"),
  ONBOARDING_RU("ONBOARDING_RU"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "geoCodePopular",
      listOf(
        "RU",
        "BR",
        "ONBOARDING_RU"
      )
    )

    /**
     * Matches whole strings only, so "RU_X" maps not to RU but to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): geoCodePopular {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
