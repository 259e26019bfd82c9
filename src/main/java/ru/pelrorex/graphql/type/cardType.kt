/*
 * Lists the card type names, UNDEFINED, MIR, VISA and MASTER, and converts strings to them.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class cardType(val rawValue: String) {
  UNDEFINED("UNDEFINED"),
  MIR("MIR"),
  VISA("VISA"),
  MASTER("MASTER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "cardType",
      listOf(
        "UNDEFINED",
        "MIR",
        "VISA",
        "MASTER"
      )
    )

    /**
     * UNDEFINED is a real listed value that "UNDEFINED" maps to; only unmatched strings yield
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): cardType {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
