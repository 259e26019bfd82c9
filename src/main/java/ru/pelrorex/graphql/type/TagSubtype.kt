/*
 * Converts tag subtype strings to enum constants; any string outside the seven listed names
 * becomes UNKNOWN__ instead of raising an error.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class TagSubtype(val rawValue: String) {
  TEAM("TEAM"),
  PERSON("PERSON"),
  STADIUM("STADIUM"),
  TOURNAMENT("TOURNAMENT"),
  OTHER("OTHER"),
  ORGANIZATION("ORGANIZATION"),
  GAME("GAME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "TagSubtype",
      listOf(
        "TEAM",
        "PERSON",
        "STADIUM",
        "TOURNAMENT",
        "OTHER",
        "ORGANIZATION",
        "GAME"
      )
    )

    /**
     * Walks values() in order; for example "GAME" returns GAME, while "PLACE" finds no match and
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TagSubtype {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
