/*
 * Holds the three note actions, ADD, EDIT and DELETE, and converts strings to them, with UNKNOWN__
 * for anything else.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class TextOnlineNoteAction(val rawValue: String) {
  ADD("ADD"),
  EDIT("EDIT"),
  DELETE("DELETE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "TextOnlineNoteAction",
      listOf(
        "ADD",
        "EDIT",
        "DELETE"
      )
    )

    /**
     * Never throws; input that matches no rawValue gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TextOnlineNoteAction {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
