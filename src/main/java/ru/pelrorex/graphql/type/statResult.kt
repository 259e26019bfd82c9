/*
 * Maps raw WIN, DRAW and LOSE result strings to enum constants, returning UNKNOWN__ for any other
 * string.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Result
 *
 */
enum class statResult(  val rawValue: String) {
  WIN("WIN"),
  DRAW("DRAW"),
  LOSE("LOSE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        name = "statResult",
        values = listOf("WIN", "DRAW", "LOSE")
    )

    /**
     * An empty string matches no constant and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): statResult = values()

      .firstOrNull { it.rawValue == rawValue } ?:
	    UNKNOWN__

  }
}
