/*
 * Comment sort orders exchanged with the GraphQL API; each constant's rawValue equals its name.
 */
package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class CommentsOrder(override val rawValue: String) : EnumValue {
  NEW("NEW"),

  OLD("OLD"),

  BEST("BEST"),

  ACTUAL("ACTUAL"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
  }
}
