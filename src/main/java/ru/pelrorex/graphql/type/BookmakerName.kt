package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the wire string; renaming a constant without keeping rawValue changes what is sent.
 */
enum class BookmakerName(val rawValue: String) {
  PARIMATCH("PARIMATCH"),
  LIGASTAVOK("LIGASTAVOK"),
  GGBET("GGBET"),
  ONEXBET("ONEXBET"),
  OLIMP("OLIMP"),
  WINLINE("WINLINE"),
  PARIBET("PARIBET"),
  MARATHON("MARATHON"),
  BETCITY("BETCITY"),
  BETTERA("BETTERA"),
  ONEXSTAVKA("ONEXSTAVKA"),
  FONBET("FONBET"),
  ONEXBET_KZ("ONEXBET_KZ"),
  BETERA("BETERA"),
  BETBOOM("BETBOOM"),
  PARI("PARI"),
  TENNISI_KZ("TENNISI_KZ"),
  /**
   * Fallback enum case for BookmakerName values added to the schema
   * after compilation.
   * You must ensure that your code does not exhaustively match against
   * enum cases to avoid breaking users on schema updates.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This list mirrors the entries above minus UNKNOWN__; adding a case means updating both
     * places or the schema type drifts.
     */
    val type: EnumType = EnumType(
      name = "BookmakerName",
      values = listOf(
        "PARIMATCH",
        "LIGASTAVOK",
        "GGBET",
        "ONEXBET",
        "OLIMP",
        "WINLINE",
        "PARIBET",
        "MARATHON",
        "BETCITY",
        "BETTERA",
        "ONEXSTAVKA",
        "FONBET",
        "ONEXBET_KZ",
        "BETERA",
        "BETBOOM",
        "PARI",
        "TENNISI_KZ"
      )
    )

    /**
     * Comparison is exact and case-sensitive; a bookmaker the server adds later maps to UNKNOWN__
     * instead of throwing, unlike valueOf.
     */
    fun safeValueOf(rawValue: String): BookmakerName {
      for (__enum in values()) {
        if (__enum.rawValue == rawValue) {
          return __enum
        }
      }

      return UNKNOWN__
    }
  }
}
