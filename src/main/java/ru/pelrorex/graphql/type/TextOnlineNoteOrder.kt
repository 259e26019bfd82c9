/*
 * Defines the five orderings for text online notes and resolves their string names to constants,
 * using UNKNOWN__ when no name matches.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class TextOnlineNoteOrder(val rawValue: String) {
  AUTO("AUTO"),
  NEW("NEW"),
  OLD("OLD"),
  MINUTE_ASC("MINUTE_ASC"),
  MINUTE_DESC("MINUTE_DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "TextOnlineNoteOrder",
      listOf(
        "AUTO",
        "NEW",
        "OLD",
        "MINUTE_ASC",
        "MINUTE_DESC"
      )
    )

    /**
     * Because UNKNOWN__ has its own rawValue, passing "UNKNOWN__" also returns it.
     */
    fun safeValueOf(rawValue: String): TextOnlineNoteOrder {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
