/*
 * Maps position names given as strings to enum constants, with UNKNOWN__ catching any name outside
 * the six listed.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Position(val rawValue: String) {
  FORWARD("FORWARD"),
  GOALKEEPER("GOALKEEPER"),
  DEFENDER("DEFENDER"),
  MANAGER("MANAGER"),
  MIDFIELDER("MIDFIELDER"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "Position",
      listOf(
        "FORWARD",
        "GOALKEEPER",
        "DEFENDER",
        "MANAGER",
        "MIDFIELDER",
        "NONE"
      )
    )

    /**
     * Compares rawValue exactly and case-sensitively, so "NONE" returns NONE while "none" returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Position {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
