package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class CustomPageObjectType(val rawValue: String) {
  MATCH("MATCH"),
  HUB("HUB"),
  POST("POST"),
  DOTA_MATCH("DOTA_MATCH"),
  TAG_TOURNAMENT("TAG_TOURNAMENT"),
  CYBER_TOURNAMENT("CYBER_TOURNAMENT"),
  FANTASY("FANTASY"),
  TAG("TAG"),
  PREDICTOR("PREDICTOR"),
  /**
   * Fallback enum case for CustomPageObjectType values added to the schema
   * after compilation.
   * You must ensure that your code does not exhaustively match against
   * enum cases to avoid breaking users on schema updates.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this list in step with the constants above; UNKNOWN__ is deliberately excluded.
     */
    val type: EnumType = EnumType(
      name = "CustomPageObjectType",
      values = listOf(
        "MATCH",
        "HUB",
        "POST",
        "DOTA_MATCH",
        "TAG_TOURNAMENT",
        "CYBER_TOURNAMENT",
        "FANTASY",
        "TAG",
        "PREDICTOR"
      )
    )

    /**
     * Unrecognised object types from newer schemas fall back to UNKNOWN__, so callers should
     * handle it rather than assume a known page kind.
     */
    fun safeValueOf(rawValue: String): CustomPageObjectType {
      for (__enum in values()) {
        if (__enum.rawValue == rawValue) {
          return __enum
        }
      }

      return UNKNOWN__
    }
  }
}
