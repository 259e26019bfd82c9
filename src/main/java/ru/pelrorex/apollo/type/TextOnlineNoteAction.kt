package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.EnumValue

/**
 * Raw values mirror the GraphQL schema names; UNKNOWN__ absorbs values added to the schema later.
 */
enum class TextOnlineNoteAction(override val rawValue: String): EnumValue {
  ADD("ADD"),
  EDIT("EDIT"),
  DELETE("DELETE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Safely create an enum value from its raw representation.
     * It will return the constant [UNKNOWN__] if [rawValue] does not match any value
     * of this enumeration.
     */
    fun safeValueOf(rawValue: String): TextOnlineNoteAction {
      // Linear scan over all constants per call; matching is exact and case-sensitive, so "add"
      // yields UNKNOWN__ rather than ADD.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
