/*
 * Turns avatar size names received as text into enum constants, falling back to UNKNOWN__ for any
 * name not declared here.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class PictureUserAvatarSize(val rawValue: String) {
  SIZE_16_16("SIZE_16_16"),
  SIZE_32_32("SIZE_32_32"),
  SIZE_48_48("SIZE_48_48"),
  SIZE_64_64("SIZE_64_64"),
  SIZE_128_128("SIZE_128_128"),
  ORIGINAL("ORIGINAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the six declared sizes and leaves out UNKNOWN__, which safeValueOf uses only as a
     * fallback.
     */
    val type: EnumType = EnumType(
      "PictureUserAvatarSize",
      listOf(
        "SIZE_16_16",
        "SIZE_32_32",
        "SIZE_48_48",
        "SIZE_64_64",
        "SIZE_128_128",
        "ORIGINAL"
      )
    )

    fun safeValueOf(rawValue: String): PictureUserAvatarSize {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
