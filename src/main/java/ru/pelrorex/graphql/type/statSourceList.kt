/*
 * Maps raw data source names to enum constants. safeValueOf walks all eleven constants and falls
 * back to UNKNOWN__ when no rawValue equals the input.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * sourceList
 *
 */
enum class statSourceList(  val rawValue: String) {
  GLOBAL("GLOBAL"),
  SPORTRADAR("SPORTRADAR"),
  PERFORM("PERFORM"),
  SPORTS("SPORTS"),
  SPORTS_TAG("SPORTS_TAG"),
  SPORTS_HUB("SPORTS_HUB"),
  TRIBUNA_HUB("TRIBUNA_HUB"),
  OMNI("OMNI"),
  OPTA("OPTA"),
  TAG("TAG"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        name = "statSourceList",
        values = listOf("GLOBAL", "SPORTRADAR", "PERFORM", "SPORTS", "SPORTS_TAG", "SPORTS_HUB", "TRIBUNA_HUB",
            "OMNI", "OPTA", "TAG")
    )

    /**
     * Names must match whole, so "SPORTS" returns SPORTS and never SPORTS_TAG or SPORTS_HUB.
     */
    fun safeValueOf(rawValue: String): statSourceList = values()

      .firstOrNull { it.rawValue == rawValue } ?:
	    UNKNOWN__

  }
}
