/*
 * Maps raw match winner strings to enum constants, using UNKNOWN__ for any other string.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Winner
 *
 */
enum class statWinner(  val rawValue: String) {
  AWAY("AWAY"),
  DRAW("DRAW"),
  HOME("HOME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        name = "statWinner",
        values = listOf("AWAY", "DRAW", "HOME")
    )

    /**
     * Example: "AWAY" matches on the first comparison, while " AWAY" with a leading space yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): statWinner = values()

      .firstOrNull { it.rawValue == rawValue } ?:
	    UNKNOWN__

  }
}
