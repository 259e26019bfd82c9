/*
 * Image file formats sent to or received from the GraphQL API as raw strings.
 */
package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class PictureExtension(override val rawValue: String) : EnumValue {
  PNG("PNG"),

  JPEG("JPEG"),

  GIF("GIF"),

  AVIF("AVIF"),

  WEBP("WEBP"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This is an exact, case-sensitive rawValue match, so "png" yields UNKNOWN__ instead of
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): PictureExtension = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
