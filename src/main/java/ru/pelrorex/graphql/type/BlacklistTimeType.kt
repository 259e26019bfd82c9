package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class BlacklistTimeType(val rawValue: String) {
  PERMANENT("PERMANENT"),
  TEMPORARY("TEMPORARY"),
  /**
   * Fallback enum case for BlacklistTimeType values added to the schema
   * after compilation.
   * You must ensure that your code does not exhaustively match against
   * enum cases to avoid breaking users on schema updates.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * The type list leaves out UNKNOWN__, so the schema only knows the two real values; the fallback
   * is purely client-side.
   */
  companion object {
    val type: EnumType = EnumType(
      name = "BlacklistTimeType",
      values = listOf(
        "PERMANENT",
        "TEMPORARY"
      )
    )

    /**
     * Linear scan over values(), so lookup cost grows with case count.
     */
    fun safeValueOf(rawValue: String): BlacklistTimeType {
      for (__enum in values()) {
        if (__enum.rawValue == rawValue) {
          return __enum
        }
      }

      // Any unmatched string lands here, including case variants like "permanent".
      return UNKNOWN__
    }
  }
}
