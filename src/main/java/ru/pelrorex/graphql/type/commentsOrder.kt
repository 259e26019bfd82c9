/*
 * Defines the five comment orderings and maps their string names to constants, with UNKNOWN__ for
 * names outside that set.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class commentsOrder(val rawValue: String) {
  NEW("NEW"),
  OLD("OLD"),
  BEST("BEST"),
  ACTUAL("ACTUAL"),
  RATING("RATING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "commentsOrder",
      listOf(
        "NEW",
        "OLD",
        "BEST",
        "ACTUAL",
        "RATING"
      )
    )

    /**
     * Exact match on rawValue; for example "BEST" gives BEST, while "Best" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): commentsOrder {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
