/*
 * Avatar sizes as named in the GraphQL schema; safeValueOf turns an unrecognised string into
 * UNKNOWN__.
 */
package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.EnumValue

enum class PictureUserAvatarSize(override val rawValue: String) : EnumValue {
  SIZE_16_16("SIZE_16_16"),

  SIZE_32_32("SIZE_32_32"),

  SIZE_64_64("SIZE_64_64"),

  SIZE_128_128("SIZE_128_128"),

  ORIGINAL("ORIGINAL"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match is exact and case-sensitive, so "size_16_16" gives UNKNOWN__ rather than an
     * exception.
     */
    fun safeValueOf(rawValue: String): PictureUserAvatarSize = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
