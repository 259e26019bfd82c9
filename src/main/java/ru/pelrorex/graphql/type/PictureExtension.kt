package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class PictureExtension(val rawValue: String) {
  PNG("PNG"),
  JPEG("JPEG"),
  GIF("GIF"),
  AVIF("AVIF"),
  WEBP("WEBP"),
  SVG("SVG"),
  /**
   * Fallback enum case for PictureExtension values added to the schema
   * after compilation.
   * You must ensure that your code does not exhaustively match against
   * enum cases to avoid breaking users on schema updates.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Six known formats; UNKNOWN__ is excluded from the schema list.
     */
    val type: EnumType = EnumType(
      name = "PictureExtension",
      values = listOf(
        "PNG",
        "JPEG",
        "GIF",
        "AVIF",
        "WEBP",
        "SVG"
      )
    )

    /**
     * A new format such as one added later on the server yields UNKNOWN__ instead of an exception.
     */
    fun safeValueOf(rawValue: String): PictureExtension {
      for (__enum in values()) {
        if (__enum.rawValue == rawValue) {
          return __enum
        }
      }

      return UNKNOWN__
    }
  }
}
