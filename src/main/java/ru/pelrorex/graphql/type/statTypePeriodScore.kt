/*
 * Maps raw period score kinds (regular period, overtime, penalties) to enum constants, returning
 * UNKNOWN__ for unmatched strings.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * TypePeriodScore
 *
 */
enum class statTypePeriodScore(  val rawValue: String) {
  OVERTIME("OVERTIME"),
  PENALTIES("PENALTIES"),
  REGULAR_PERIOD("REGULAR_PERIOD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        name = "statTypePeriodScore",
        values = listOf("OVERTIME", "PENALTIES", "REGULAR_PERIOD")
    )

    /**
     * Each rawValue is distinct, so at most one constant can match the input.
     */
    fun safeValueOf(rawValue: String): statTypePeriodScore = values()

      .firstOrNull { it.rawValue == rawValue } ?:
	    UNKNOWN__

  }
}
