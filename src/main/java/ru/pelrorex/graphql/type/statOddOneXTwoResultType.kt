/*
 * Maps raw one-X-two odds result strings to enum constants, falling back to UNKNOWN__ when none
 * match.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * OddOneXTwoResultType
 *
 */
enum class statOddOneXTwoResultType(  val rawValue: String) {
  DRAW("DRAW"),
  AWAY("AWAY"),
  HOME("HOME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        name = "statOddOneXTwoResultType",
        values = listOf("DRAW", "AWAY", "HOME")
    )

    /**
     * The match is exact and case-sensitive, so "home" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): statOddOneXTwoResultType = values()

      .firstOrNull { it.rawValue == rawValue } ?:
	    UNKNOWN__

  }
}
