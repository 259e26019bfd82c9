/*
 * Maps raw match period strings, from PRE_MATCH through PENALTY_SHOOTOUT and FULL_TIME, to enum
 * constants. safeValueOf scans the constants in declaration order and returns UNKNOWN__ for
 * anything unlisted.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * PeriodId
 *
 */
enum class statPeriodId(  val rawValue: String) {
  FIRST_HALF("FIRST_HALF"),
  SECOND_HALF("SECOND_HALF"),
  EXTRA_TIME_FIRST_HALF("EXTRA_TIME_FIRST_HALF"),
  EXTRA_TIME_SECOND_HALF("EXTRA_TIME_SECOND_HALF"),
  PENALTY_SHOOTOUT("PENALTY_SHOOTOUT"),
  HALF_TIME("HALF_TIME"),
  END_OF_SECOND_HALF_BEFORE_EXTRA_TIME("END_OF_SECOND_HALF_BEFORE_EXTRA_TIME"),
  EXTRA_TIME_HALF_TIME("EXTRA_TIME_HALF_TIME"),
  END_OF_EXTRA_TIME_BEFORE_PENALTIES("END_OF_EXTRA_TIME_BEFORE_PENALTIES"),
  FULL_TIME("FULL_TIME"),
  PRE_MATCH("PRE_MATCH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Names the eleven known values; UNKNOWN__ is left out of this list.
     */
    private val type: EnumType = EnumType(
        name = "statPeriodId",
        values = listOf("FIRST_HALF", "SECOND_HALF", "EXTRA_TIME_FIRST_HALF", "EXTRA_TIME_SECOND_HALF", "PENALTY_SHOOTOUT", "HALF_TIME",
            "END_OF_SECOND_HALF_BEFORE_EXTRA_TIME", "EXTRA_TIME_HALF_TIME", "END_OF_EXTRA_TIME_BEFORE_PENALTIES",
            "FULL_TIME", "PRE_MATCH")
    )

    /**
     * Example: "HALF_TIME" returns HALF_TIME after six comparisons, while "half_time" returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): statPeriodId = values()

      .firstOrNull { it.rawValue == rawValue } ?:
	    UNKNOWN__

  }
}
