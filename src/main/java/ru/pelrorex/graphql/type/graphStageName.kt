/*
 * Maps stage name strings to enum constants for fourteen declared stages and falls back to
 * UNKNOWN__ for any string not among them.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class graphStageName(val rawValue: String) {
  FINAL("FINAL"),
  PRELIMINARY_FINAL("PRELIMINARY_FINAL"),
  THREE_RD_PLACE_FINAL("THREE_RD_PLACE_FINAL"),
  SEMI_FINALS("SEMI_FINALS"),
  PRELIMINARY_SEMI_FINALS("PRELIMINARY_SEMI_FINALS"),
  QUARTER_FINALS("QUARTER_FINALS"),
  EIGHT_TH_FINALS("EIGHT_TH_FINALS"),
  THREE_RD_QUALIFYING_ROUND("THREE_RD_QUALIFYING_ROUND"),
  TWO_RD_QUALIFYING_ROUND("TWO_RD_QUALIFYING_ROUND"),
  TWO_ND_QUALIFYING_ROUND("TWO_ND_QUALIFYING_ROUND"),
  ONE_ST_QUALIFYING_ROUND("ONE_ST_QUALIFYING_ROUND"),
  ONE_RD_QUALIFYING_ROUND("ONE_RD_QUALIFYING_ROUND"),
  PLAY_OFFS("PLAY_OFFS"),
  /**
   * UNKNOWN is a listed stage value in its own right and is distinct from the UNKNOWN__ fallback.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Includes UNKNOWN but not UNKNOWN__, giving fourteen names in declaration order.
     */
    val type: EnumType = EnumType(
      "graphStageName",
      listOf(
        "FINAL",
        "PRELIMINARY_FINAL",
        "THREE_RD_PLACE_FINAL",
        "SEMI_FINALS",
        "PRELIMINARY_SEMI_FINALS",
        "QUARTER_FINALS",
        "EIGHT_TH_FINALS",
        "THREE_RD_QUALIFYING_ROUND",
        "TWO_RD_QUALIFYING_ROUND",
        "TWO_ND_QUALIFYING_ROUND",
        "ONE_ST_QUALIFYING_ROUND",
        "ONE_RD_QUALIFYING_ROUND",
        "PLAY_OFFS",
        "UNKNOWN"
      )
    )

    /**
     * "UNKNOWN" returns UNKNOWN, while an unmatched string such as "ROUND_OF_32" returns
     * UNKNOWN__, so callers can tell the two apart.
     */
    fun safeValueOf(rawValue: String): graphStageName {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
