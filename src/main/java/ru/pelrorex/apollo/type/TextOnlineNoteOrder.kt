package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class TextOnlineNoteOrder(override val rawValue: String): EnumValue {
  NEW("NEW"),
  OLD("OLD"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Unlike TextOnlineNoteAction, no safeValueOf is declared here.
   */
  companion object
}
